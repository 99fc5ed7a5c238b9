/*
 * Converts AddVideoToAlbum to and from a JSON object with a required string "uri" and an optional
 * integer "position". fromJson fills local variables key by key, ignores unknown keys, and then
 * builds the object. toJson always names both keys and passes a null position on to the integer
 * adapter.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AddVideoToAlbum].
 */

internal class AddVideoToAlbumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddVideoToAlbum>() {
    /**
     * Indexes 0 and 1 select the uri and position branches in fromJson; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uri"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "position"
    )

    override fun fromJson(reader: JsonReader): AddVideoToAlbum {
        var uri: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null uri throws at once; a missing uri throws only after the
                    // object has been read.
                    uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                }
                // Null here, whether from an absent key or an explicit null, goes straight to the
                // constructor.
                1 -> position = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddVideoToAlbum(
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            position = position
        )
    }

    override fun toJson(writer: JsonWriter, value: AddVideoToAlbum?) {
        if (value == null) {
            // Only a non-null AddVideoToAlbum is accepted; wrapping with nullSafe() handles
            // nullable values before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("AddVideoToAlbum")
        append(')')
    }
}
