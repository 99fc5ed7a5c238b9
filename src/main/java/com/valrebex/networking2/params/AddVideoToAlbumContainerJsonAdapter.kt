/*
 * Converts AddVideoToAlbumContainer to and from a JSON object with one required "video" object,
 * and hands that inner object to the AddVideoToAlbum adapter obtained from Moshi. fromJson matches
 * keys by index into options, skips unknown keys, and fails if "video" is null or absent. toJson
 * always writes that single key.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AddVideoToAlbumContainer].
 */

internal class AddVideoToAlbumContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddVideoToAlbumContainer>() {
    /**
     * Index 0 here selects the 0 branch in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video")

    private val addVideoToAlbumAdapter: JsonAdapter<AddVideoToAlbum> = moshi.adapter(
        AddVideoToAlbum::class.java,
        emptySet(),
        "video"
    )

    override fun fromJson(reader: JsonReader): AddVideoToAlbumContainer {
        var video: AddVideoToAlbum? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    video = addVideoToAlbumAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "video",
                        "video",
                        reader
                    )
                }
                -1 -> {
                    // Calling skipName before skipValue discards both halves of an unknown entry,
                    // so {"video":{...},"extra":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // video is null here only if the key never appeared, because an explicit null already
        // threw inside the loop.
        return AddVideoToAlbumContainer(
            video = video ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddVideoToAlbumContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("video")
        addVideoToAlbumAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("AddVideoToAlbumContainer")
        append(')')
    }
}
