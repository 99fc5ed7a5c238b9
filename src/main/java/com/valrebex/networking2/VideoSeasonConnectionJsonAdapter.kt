/*
 * Converts VideoSeasonConnection to and from a JSON object with the keys options, uri and name.
 * fromJson accepts the keys in any order and records in a bit mask which ones appeared. It then
 * builds the object with the plain constructor, or with a cached reflective one that gives absent
 * keys their defaults. toJson writes all three keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VideoSeasonConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSeasonConnection>() {
    /**
     * Each key's position in this list is the selectName index that the when branches and the mask
     * bits in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options",
            "uri",
            "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "options")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uri")

    @Volatile
    private var constructorRef: Constructor<VideoSeasonConnection>? = null

    override fun toString(): String {
        // 43 is the exact length: a 21-character prefix, the 21-character type name and one
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("VideoSeasonConnection")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoSeasonConnection {
        var options_: List<String>?
        var uri: String?
        var name: String?
        var mask0 = -1

        reader.beginObject()
        uri = null
        name = null

        options_ = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options_ = this.nullableListOfStringAdapter.fromJson(reader)
                    // A key clears its bit even when its value is JSON null, so an explicit null
                    // overrides the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    uri = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits clear, so this branch is taken only when all
        // three keys appeared.
        return if (mask0 == 0xfffffff8.toInt()) {
            VideoSeasonConnection(options_,
                    uri,
                    name
            )
        } else {
            // Kotlin's default-argument constructor takes the mask plus a marker, and each set bit
            // makes that parameter use its default. For input with only uri, bits 0 and 2 stay
            // set, so options and name get their defaults.
            val localConstructor: Constructor<VideoSeasonConnection> = this.constructorRef ?: VideoSeasonConnection::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(options_, uri, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoSeasonConnection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed to the adapters too, and the writer's serializeNulls setting
        // decides whether they are emitted.
        writer.beginObject()
        writer.name("options")
        this.nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("uri")
        this.nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
