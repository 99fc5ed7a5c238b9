/*
 * Converts ApiError to and from a JSON object with five keys, each of which may hold null.
 * fromJson matches each name to a position in the options table and records every key it saw in a
 * bitmask. It then calls the primary constructor if all keys were seen, or otherwise the Kotlin
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * the same five keys in the same order through the shared child adapters.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("MagicNumber")
class ApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError>() {
    /**
     * The positions here are the indexes selectName returns, so they must stay aligned with the
     * when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "developer_message",
        "error",
        "error_code",
        "invalid_parameters",
        "link",
    )

    /**
     * Shared by all four string properties, both for reading and for writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "developerMessage",
    )

    private val nullableListOfInvalidParameterAdapter: JsonAdapter<List<InvalidParameter>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InvalidParameter::class.java,
            ),
            emptySet(),
            "invalidParameters",
        )

    /**
     * Volatile, so a constructor stored by one thread is seen by others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    /**
     * The capacity is the exact length: 21 characters for "GeneratedJsonAdapter(", 8 for
     * "ApiError" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(")
        append("ApiError")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiError {
        var masked: Int

        var developerMessage: String? = null
        var errorMessage: String? = null
        var errorCode: String? = null
        var invalidParameters: List<InvalidParameter>? = null
        var link: String? = null

        // Every bit starts set; reading a key clears its bit. An explicit JSON null still clears
        // the bit, so it overrides any default, and a repeated key keeps its last value.
        masked = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    developerMessage = nullableStringAdapter.fromJson(reader)
                    masked = masked and 0b1.inv()
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    masked = masked and 0b10.inv()
                }
                2 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    masked = masked and 0b100.inv()
                }
                3 -> {
                    invalidParameters = nullableListOfInvalidParameterAdapter.fromJson(reader)
                    masked = masked and 0b1000.inv()
                }
                4 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    masked = masked and 0b10000.inv()
                }
            }
        }
        reader.endObject()

        // We return immediately if all parameters have been initialized.
        if (masked == 0xffffffe0.toInt()) {
            return ApiError(
                developerMessage = developerMessage,
                errorMessage = errorMessage,
                errorCode = errorCode,
                invalidParameters = invalidParameters,
                link = link,
            )
        }

        var localConstructor = constructorRef

        if (localConstructor == null) {
            localConstructor = ApiError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )

            constructorRef = localConstructor
        }

        // Each set bit makes the synthetic constructor use that parameter's declared default; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
            developerMessage,
            errorMessage,
            errorCode,
            invalidParameters,
            link,
            masked,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All five names are written even when a value is null; the writer's serializeNulls
        // setting decides whether null entries appear.
        writer.beginObject()

        writer.name("developer_message")
        nullableStringAdapter.toJson(writer, value_.developerMessage)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.errorMessage)

        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)

        writer.name("invalid_parameters")
        nullableListOfInvalidParameterAdapter.toJson(writer, value_.invalidParameters)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)

        writer.endObject()
    }
}
