/*
 * Converts PublishToYouTubePost to and from a JSON object with the keys title, description, tags,
 * privacy and category_id, passing each value to a child adapter that Moshi supplies when this
 * adapter is built. fromJson accepts the keys in any order and rejects a title or privacy that is
 * null or absent. It also keeps a bit mask of which of the three optional keys appeared, so that
 * absent ones fall back to the class's own defaults through a cached reflective constructor.
 * toJson writes all five keys in a fixed order.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LongLine", "Unused")
public class PublishToYouTubePostJsonAdapter(moshi: Moshi) : JsonAdapter<PublishToYouTubePost>() {
    /**
     * The order sets the indexes: selectName returns 0 for title through 4 for category_id, which
     * matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "tags",
            "privacy", "category_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Used for both description and category_id values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val publishToYouTubePrivacyTypeAdapter: JsonAdapter<PublishToYouTubePrivacyType> =
            moshi.adapter(PublishToYouTubePrivacyType::class.java, emptySet(), "privacy")

    @Volatile
    private var constructorRef: Constructor<PublishToYouTubePost>? = null

    override fun toString(): String {
        // 42 is exactly the 21-character prefix, the 20-character class name and the closing
        // parenthesis.
        val builder = StringBuilder(42)
        builder.append("GeneratedJsonAdapter(")
                .append("PublishToYouTubePost")
                .append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): PublishToYouTubePost? {
        var title: String? = null
        var description: String? = null
        var tags: List<String>? = null
        var privacy: PublishToYouTubePrivacyType? = null
        var categoryId: String? = null
        // Starts with every bit set; a set bit at position i tells the constructor to use the
        // default for parameter i, and reading an optional key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, while an absent key fails later as a
                    // missing property.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (description is parameter 1) even when the value read is null,
                    // so an explicit null is passed instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    privacy = publishToYouTubePrivacyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacy", "privacy", reader)
                }

                4 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 1, 2 and 4 cleared, so it means all three optional keys were
        // present and the plain constructor is enough; with only title and privacy present, mask0
        // stays -1 and the else branch runs.
        if (mask0 == 0xffffffe9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PublishToYouTubePost(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    description,
                    tags,
                    privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
                    categoryId
            )
        } else {
            // Kotlin's synthetic constructor takes the five values, the mask and a
            // DefaultConstructorMarker, and the trailing null fills that marker slot; any
            // parameter whose mask bit is set gets its default instead of the null passed here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PublishToYouTubePost> = this.constructorRef ?: PublishToYouTubePost::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, PublishToYouTubePrivacyType::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            description,
            tags,
            privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
            categoryId,
            mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishToYouTubePost?) {
        // Null handling is left to a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in a fixed order; whether a null value keeps its key depends on the writer's
        // serializeNulls setting.
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("privacy")
        publishToYouTubePrivacyTypeAdapter.toJson(writer, value_.privacy)
        writer.name("category_id")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }
}
