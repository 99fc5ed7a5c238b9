/*
 * Converts RemoveVideoFromAlbumContainer to and from a JSON object with one key, video, whose
 * value is read and written by the adapter Moshi supplies for RemoveVideoFromAlbum. Reading needs
 * video to be present and non-null, and writing always emits that single key.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("LongLine", "Unused")
public class RemoveVideoFromAlbumContainerJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveVideoFromAlbumContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video")

    private val removeVideoFromAlbumAdapter: JsonAdapter<RemoveVideoFromAlbum> =
            moshi.adapter(RemoveVideoFromAlbum::class.java, emptySet(), "video")

    override fun toString(): String {
        // 51 is the 21-character prefix plus the 29-character class name plus the closing
        // parenthesis.
        val builder = StringBuilder(51)
        builder.append("GeneratedJsonAdapter(")
                .append("RemoveVideoFromAlbumContainer")
                .append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): RemoveVideoFromAlbumContainer? {
        var video: RemoveVideoFromAlbum? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is video; -1 means any other key, which is skipped with its value so extra
            // fields do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws here; if the key never appears, video stays null and
                    // the missing-property error below fires instead.
                    video = removeVideoFromAlbumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return RemoveVideoFromAlbumContainer(
                video ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveVideoFromAlbumContainer?) {
        // Callers that need null handling wrap this adapter with nullSafe(), which deals with null
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        removeVideoFromAlbumAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
