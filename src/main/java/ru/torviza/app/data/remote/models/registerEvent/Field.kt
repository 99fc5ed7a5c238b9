/*
 * Holds one form field's settings as an immutable value that Gson fills from JSON; it has no logic
 * beyond the equals, hashCode, toString and copy a data class generates.
 */
package ru.torviza.app.data.remote.models.registerEvent

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to these property names, with formId and isRequired named explicitly.
 * Properties typed Any take whatever Gson builds for that value, such as a map, list, Double or
 * String. Gson sets fields by reflection, so a key missing from the JSON leaves its property null
 * despite the non-null type.
 */
data class Field(
    val adminLabel: String,
    val allowsPrepopulate: Boolean,
    val calculationFormula: String,
    val calculationRounding: String,
    val choices: Any,
    val conditionalLogic: String,
    val content: String,
    val cssClass: String,
    val defaultValue: String,
    val description: String,
    val descriptionPlacement: String,
    val disableQuantity: Boolean,
    val displayAllCategories: Boolean,
    val displayOnly: Any,
    val enableCalculation: String,
    val enablePrice: String,
    val errorMessage: String,
    val fields: String,
    @SerializedName("formId")
    val formId: Int,
    val id: Int,
    val inputMask: Boolean,
    val inputMaskIsCustom: Any,
    val inputMaskValue: String,
    val inputName: String,
    val inputType: String,
    val inputs: Any,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    val label: String,
    val labelPlacement: String,
    val maxFiles: String,
    val maxLength: String,
    val multipleFiles: Boolean,
    val noDuplicates: Boolean,
    val pageNumber: Int,
    val placeholder: String,
    val productField: String,
    val size: String,
    val subLabelPlacement: String,
    val type: String,
    val useRichTextEditor: Boolean,
    val visibility: String
)
