/*
 * Configures the Gson that createApiClient's converter uses. Each registration applies only to its
 * exact declared type, not to subclasses, and any other type is read reflectively. If the "type"
 * field of an error body is missing or unknown, the body fails with JsonParseException rather than
 * becoming a plain ErrorResponse.
 */
package ru.evtatia.sdk.auth

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ChangePhoneProcessDeserializer
import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse

/**
 * Reads the service's bodies: error bodies by their "type", phone change steps by their "step",
 * and dates as ISO-8601 text.
 */
internal val gson: Gson = GsonBuilder()
    .registerTypeAdapter(ErrorResponse::class.java, JsonDeserializer { json, _, context ->
        val kind = when (val type = json.asJsonObject["type"]?.asString) {
            "technical_error" -> TechnicalErrorResponse::class.java
            "illegal_parameters" -> IllegalParametersErrorResponse::class.java
            "invalid_token" -> InvalidTokenErrorResponse::class.java
            "rules_violation" -> RulesViolationErrorResponse::class.java
            else -> throw JsonParseException("Unknown error type $type")
        }
        // The chosen subclass is not ErrorResponse itself, so this call reads it reflectively
        // instead of coming back into this deserializer. For example, {"type":"invalid_token"}
        // becomes InvalidTokenErrorResponse, while a body without a type throws "Unknown error
        // type null".
        context.deserialize<ErrorResponse>(json, kind)
    })
    .registerTypeAdapter(ChangePhoneProcess::class.java, ChangePhoneProcessDeserializer())
    .registerTypeAdapter(OffsetDateTime::class.java, object : TypeAdapter<OffsetDateTime>() {
        // nullSafe writes JSON null itself, so value is never null here.
        override fun write(writer: JsonWriter, value: OffsetDateTime) {
            writer.value(value.toString())
        }

        // Parses with the ISO offset format, so text without an offset throws
        // DateTimeParseException.
        override fun read(reader: JsonReader): OffsetDateTime = OffsetDateTime.parse(reader.nextString())
    }.nullSafe())
    .create()
