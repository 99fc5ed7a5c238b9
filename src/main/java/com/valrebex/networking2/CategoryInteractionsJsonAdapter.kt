/*
 * Converts a JSON object with an optional follow entry to and from CategoryInteractions through
 * Moshi, handing the nested value to the FollowInteraction adapter. fromJson records in a one-bit
 * mask whether follow appeared. It uses the direct Kotlin constructor when follow was present, or
 * a cached reflective constructor that lets the declared default apply when it was absent.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CategoryInteractions].
 */
class CategoryInteractionsJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryInteractions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("follow")

    private val nullableFollowInteractionAdapter: JsonAdapter<FollowInteraction?> =
            moshi.adapter(FollowInteraction::class.java, emptySet(), "follow")

    @Volatile
    private var constructorRef: Constructor<CategoryInteractions>? = null

    /**
     * 42 is the length of GeneratedJsonAdapter(CategoryInteractions): 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CategoryInteractions").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryInteractions {
        var follow: FollowInteraction? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    follow = this.nullableFollowInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so follow was present, even as JSON null. An object
        // with no follow key keeps mask0 at -1 and goes to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters match, so we can use the Kotlin constructor.
            return CategoryInteractions(follow = follow)
        }
        // Reflectively get the primary constructor the first time this is called, then cache it.
        var localConstructor: Constructor<CategoryInteractions>? = this.constructorRef
        if (localConstructor == null) {
            // Takes the follow value, the Int mask and the DefaultConstructorMarker; a set bit 0
            // makes the constructor use follow's declared default.
            localConstructor = CategoryInteractions::class.java.getDeclaredConstructor(FollowInteraction::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor

        }
        return localConstructor!!.newInstance(follow,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: CategoryInteractions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follow")
        this.nullableFollowInteractionAdapter.toJson(writer, value_.follow)
        writer.endObject()
    }
}
