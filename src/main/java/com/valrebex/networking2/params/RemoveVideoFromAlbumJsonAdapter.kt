/*
 * Converts RemoveVideoFromAlbum to and from a JSON object holding a single uri string, ignoring
 * any other keys on read. Reading fails unless uri is present and non-null, and writing always
 * outputs exactly that key.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("LongLine", "Unused")
public class RemoveVideoFromAlbumJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveVideoFromAlbum>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uri")

    override fun toString(): String {
        // 42 is the 21-character prefix plus the 20-character class name plus the closing
        // parenthesis.
        val builder = StringBuilder(42)
        builder.append("GeneratedJsonAdapter(")
                .append("RemoveVideoFromAlbum")
                .append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): RemoveVideoFromAlbum? {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A later duplicate uri key overwrites an earlier one; a JSON null throws at
                    // once instead of leaving uri unset.
                    uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so the whole object is consumed before a missing uri is
        // reported.
        @Suppress("UNCHECKED_CAST")
        return RemoveVideoFromAlbum(
                uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveVideoFromAlbum?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
