/*
 * Converts between JSON objects and Transcode values with Moshi. fromJson reads the single status
 * key, if present, and tracks its presence in mask0. It calls the primary constructor when status
 * was found, and otherwise calls the reflective default-argument constructor. toJson writes status
 * back under the same name.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Transcode].
 * This file is generated from its obtained model class.
 * GENERATED CODE, DO NOT MODIFY.
 */
class TranscodeJsonAdapter(moshi: Moshi) : JsonAdapter<Transcode>() {

    private val options = JsonReader.Options
        .of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * Holds the default-argument constructor after its first lookup, so later objects without
     * status skip the search.
     */
    @Volatile
    private var constructorRef: Constructor<Transcode>? = null

    /**
     * 31 is the exact result length: 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Transcode").append(')')
    }

    override fun fromJson(reader: JsonReader): Transcode {
        var status: String? = null
        // Bit 0x1 stays set until status is read, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name was already consumed by skipName, and this discards its
                    // value, including nested content.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0x1 cleared, so status was present. An empty object {} leaves mask0 at
        // -1 and takes the else branch.
        if (mask0 == -2) {
            return Transcode(
                status = status
            )
        } else {
            // The signature is String status, then the int bitmask, then the marker, which is the
            // shape Kotlin gives constructors with default arguments.
            val localConstructor: Constructor<Transcode> = this.constructorRef ?: Transcode::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // With mask0 at -1, bit 0x1 is set, so status gets its declared default rather than
            // null.
            return localConstructor.newInstance(
                status,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Transcode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
