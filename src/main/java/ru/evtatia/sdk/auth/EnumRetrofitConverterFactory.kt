/*
 * Lets Retrofit turn enum values in string-converted parameters, such as query or path values,
 * into the text given by each constant's @SerializedName, the same name Gson uses in JSON.
 */
package ru.evtatia.sdk.auth

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

class EnumRetrofitConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type?,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Returning null for other types lets Retrofit fall through to later factories.
        return if (type is Class<*> && type.isEnum) {
            Converter<Enum<*>, String> { value -> getSerializedNameValue(value) }
        } else null
    }

    // Uses the constant's @SerializedName value, falling back to its string form when absent
    private fun getSerializedNameValue(e: Enum<*>): String {
        return try {
            e.javaClass.getField(e.name)
                .getAnnotation(SerializedName::class.java)
                .value
        } catch (ex: Exception) {
            e.toString()
        }
    }
}
