/*
 * Converts Billing objects to and from JSON objects that hold a single status key, read and
 * written through a nullable string adapter. fromJson tracks whether status appeared and, if it
 * did not, falls back to a cached defaults-aware constructor. toJson rejects a null Billing and
 * otherwise writes the status key.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BillingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Billing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<Billing>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Billing").append(')')
    }

    override fun fromJson(reader: JsonReader): Billing {
        var status: String? = null
        // Bit 0 stays set until status is read, so -2 below means the key was present, even with a
        // null value, and -1 means it was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Billing(
                    status)
        } else {
            // When the key is absent, the mask passes 1, which tells this constructor to use the
            // default value for status; the trailing null fills the marker parameter.
            val localConstructor: Constructor<Billing> = constructorRef ?:
                Billing::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            return localConstructor.newInstance(
                    status,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Billing?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, `value`.status)
        writer.endObject()
    }
}
