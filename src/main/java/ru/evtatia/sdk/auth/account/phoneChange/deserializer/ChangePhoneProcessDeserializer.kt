/*
 * Builds the correct ChangePhoneProcess subtype from JSON by first reading only the "step" field
 * and then letting the Gson context deserialize the whole object as the class matching that step.
 * A step that cannot be resolved ends the parse with UpdateRequiredException instead of returning
 * a partly filled object.
 */
package ru.evtatia.sdk.auth.account.phoneChange.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePhoneConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneFailure
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.account.model.ChangePhoneSetPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneSuccess
import ru.evtatia.sdk.auth.account.phoneChange.model.Step
import java.lang.reflect.Type

class ChangePhoneProcessDeserializer : JsonDeserializer<ChangePhoneProcess> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChangePhoneProcess {
        val step: Step? = context.deserialize(json.asJsonObject["step"], Step::class.java)
        // Step is null when the object has no "step" field, since the context turns a null element
        // into null, and that case falls to the else branch; asJsonObject throws if the input is
        // not a JSON object at all.
        return when (step) {
            Step.CONFIRM_PHONE -> context.deserialize(json, ChangePhoneConfirmPhone::class.java)
            Step.SET_PHONE -> context.deserialize(json, ChangePhoneSetPhone::class.java)
            Step.SUCCESS -> context.deserialize(json, ChangePhoneSuccess::class.java)
            Step.FAILURE -> context.deserialize(json, ChangePhoneFailure::class.java)
            else -> throw UpdateRequiredException()
        }
    }
}
