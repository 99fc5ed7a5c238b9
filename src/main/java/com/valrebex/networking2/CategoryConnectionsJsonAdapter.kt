/*
 * Maps a JSON object with up to four BasicConnection entries to and from CategoryConnections
 * through Moshi. One shared BasicConnection adapter decodes every entry. fromJson records in a bit
 * mask which of the four keys appeared, then uses the direct Kotlin constructor when all four were
 * present or a cached reflective defaulting constructor otherwise. toJson writes the four entries
 * back in the same order and under the same names.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CategoryConnections].
 */
class CategoryConnectionsJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryConnections>() {
    /**
     * Index 0 to 3 here is both the when branch in fromJson and the mask bit it clears, so this
     * order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels",
            "groups",
            "users",
            "videos")

    private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
            moshi.adapter(BasicConnection::class.java, emptySet(), "channels")

    @Volatile
    private var constructorRef: Constructor<CategoryConnections>? = null

    /**
     * 41 is the length of GeneratedJsonAdapter(CategoryConnections): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CategoryConnections").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryConnections {
        var channels: BasicConnection? = null
        var groups: BasicConnection? = null
        var users: BasicConnection? = null
        var videos: BasicConnection? = null
        // Only the low four bits track keys. A present key clears its bit even when its value is
        // JSON null, and unknown keys are skipped without touching the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    channels = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    groups = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    users = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    videos = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all clear. If only channels and videos arrive, mask0
        // ends at 0xfffffff6, and groups and users take the constructor defaults through the
        // reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters match, so we can use the Kotlin constructor.
            return CategoryConnections(channels = channels,
                    groups = groups,
                    users = users,
                    videos = videos)
        }
        // Reflectively get the primary constructor the first time this is called, then cache it.
        var localConstructor: Constructor<CategoryConnections>? = this.constructorRef
        if (localConstructor == null) {
            // The four BasicConnection slots are followed by the Int mask and the
            // DefaultConstructorMarker class that Kotlin adds to constructors with default
            // arguments; null is passed for the marker.
            localConstructor = CategoryConnections::class.java.getDeclaredConstructor(BasicConnection::class.java,
                    BasicConnection::class.java, BasicConnection::class.java, BasicConnection::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor

        }
        return localConstructor!!.newInstance(channels,
                groups,
                users,
                videos,
                mask0,
                null)
    }

    /**
     * Every property is written, including nulls, and whether a null pair is emitted follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryConnections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.channels)
        writer.name("groups")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.groups)
        writer.name("users")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.users)
        writer.name("videos")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
