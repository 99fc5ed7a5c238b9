/*
 * Converts PublishToLinkedInPost to and from a JSON object with the keys page_id, title and
 * description, using Moshi. fromJson reads the keys in any order into nullable locals and skips
 * keys it does not know. It builds the object only after endObject, and fails if any of the three
 * keys is JSON null or absent. toJson writes the three keys in a fixed order through the int and
 * string adapters, which are taken once from the Moshi instance at construction.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PublishToLinkedInPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublishToLinkedInPost>() {
    /**
     * selectName returns the index of the matching key here (0 page_id, 1 title, 2 description),
     * and the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page_id", "title", "description"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "pageId")

    /**
     * One adapter serves both title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PublishToLinkedInPost").append(')') }

    override fun fromJson(reader: JsonReader): PublishToLinkedInPost {
        var pageId: Int? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, so a key that is present but null is
                // reported apart from a missing key, which is checked after the loop.
                0 -> pageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
                        "page_id", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null; the first such property in argument
        // order throws missingProperty.
        return PublishToLinkedInPost(
            pageId = pageId ?: throw Util.missingProperty("pageId", "page_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                    "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishToLinkedInPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page_id")
        intAdapter.toJson(writer, value_.pageId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
