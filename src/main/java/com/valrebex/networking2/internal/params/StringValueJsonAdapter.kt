/*
 * Writes a StringValue as its value string, or JSON null when it is null. Reading throws
 * IllegalStateException, so this adapter can only serialize.
 */
package com.valrebex.networking2.internal.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.valrebex.networking2.enums.StringValue

internal class StringValueJsonAdapter : JsonAdapter<StringValue>() {

    override fun fromJson(reader: JsonReader): StringValue {
        throw IllegalStateException("Reading is unsupported by this adapter")
    }

    override fun toJson(writer: JsonWriter, value: StringValue?) {
        writer.value(value?.value)
    }
}
