/*
 * Converts PublishToTwitterPost to and from a JSON object that holds a single tweet string, using
 * Moshi. fromJson skips any other key and throws if tweet is JSON null or never appears. It builds
 * the object only after endObject. toJson writes only the tweet key and rejects a null value.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PublishToTwitterPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublishToTwitterPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tweet"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tweet")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PublishToTwitterPost").append(')') }

    override fun fromJson(reader: JsonReader): PublishToTwitterPost {
        var tweet: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the tweet key repeats, each match overwrites the local, so the last value
                // read wins.
                0 -> tweet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tweet",
                        "tweet", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no tweet key was seen before the object closed, the local is still null and
        // missingProperty throws.
        return PublishToTwitterPost(
            tweet = tweet ?: throw Util.missingProperty("tweet", "tweet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishToTwitterPost?) {
        // Writing null requires Moshi's nullSafe() wrapper, which handles null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tweet")
        stringAdapter.toJson(writer, value_.tweet)
        writer.endObject()
    }
}
