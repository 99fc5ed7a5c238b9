/*
 * Reads and writes the JSON object behind TvodItemConnections, which has five BasicConnection
 * fields and one VideosTvodItemConnection field, all optional. fromJson matches each key against
 * options and hands its value to one of two nested adapters taken from Moshi. It also records in a
 * bitmask which keys it saw. That mask decides whether the plain constructor is called or a
 * default-argument constructor, found by reflection and cached in constructorRef, so that omitted
 * fields take the class's defaults. toJson writes the same six keys back in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for adapting JSON to a [TvodItemConnections].
 */
public class TvodItemConnectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvodItemConnections>() {
    /**
     * Key order fixes the index that selectName returns: 0 is "comment" (stored in comments) and 5
     * is "videos". Reordering the keys means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment",
        "genres",
        "likes",
        "pictures",
        "seasons",
        "videos")

    /**
     * One adapter instance serves all five BasicConnection fields: comments, genres, likes,
     * pictures and seasons.
     */
    private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
        moshi.adapter(BasicConnection::class.java, emptySet(), "comments")

    private val nullableVideosTvodItemConnectionAdapter: JsonAdapter<VideosTvodItemConnection?>
        = moshi.adapter(VideosTvodItemConnection::class.java, emptySet(), "videos")

    @Volatile
    private var constructorRef: Constructor<TvodItemConnections>? = null

    /**
     * The capacity of 41 equals the length of "GeneratedJsonAdapter(TvodItemConnections)": 21 + 19
     * + 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TvodItemConnections").append(')')
    }

    public override fun fromJson(reader: JsonReader): TvodItemConnections? {
        // All 32 bits start set, and reading a key clears its own bit. A repeated key overwrites
        // the earlier value and leaves the mask unchanged. An explicit JSON null still clears the
        // bit and stores null.
        var mask0 = -1
        var comments: BasicConnection? = null
        var genres: BasicConnection? = null
        var likes: BasicConnection? = null
        var pictures: BasicConnection? = null
        var seasons: BasicConnection? = null
        var videos: VideosTvodItemConnection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    comments = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    genres = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    likes = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    pictures = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    seasons = this.nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    videos = this.nullableVideosTvodItemConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                -1 -> {
                    // A key that is not in options is consumed together with its whole value,
                    // including nested objects, so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low six bits (0x3F) cleared is 0xffffffc0, which happens only when all six
        // keys appeared. In that case the primary constructor receives every value directly.
        if (mask0 == (0xffffffc0).toInt()) {
            return TvodItemConnections(comments = comments, genres = genres, likes = likes, pictures
                    = pictures, seasons = seasons, videos = videos)
        }
        // Otherwise the Kotlin synthetic constructor is used, taking the six values, an int mask
        // and a DefaultConstructorMarker. Bits that are still set tell it which parameters take
        // their declared defaults. Example: JSON with only "likes" leaves mask0 = 0xfffffffb, so
        // the other five fields get defaults.
        val localConstructor = this.constructorRef ?: TvodItemConnections::class.java.getDeclaredConstructor(BasicConnection::class.java,
            BasicConnection::class.java, BasicConnection::class.java, BasicConnection::class.java,
            BasicConnection::class.java, VideosTvodItemConnection::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(comments, genres, likes, pictures, seasons, videos, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: TvodItemConnections?): Unit {
        // Null input is rejected here. A caller that needs null written should wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even for null properties. Whether a name and its null reach
        // the output depends on the writer's serializeNulls setting. The comments property goes
        // out under "comment", the same key fromJson reads.
        writer.beginObject()
        writer.name("comment")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.comments)
        writer.name("genres")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.genres)
        writer.name("likes")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.likes)
        writer.name("pictures")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.pictures)
        writer.name("seasons")
        this.nullableBasicConnectionAdapter.toJson(writer, value_.seasons)
        writer.name("videos")
        this.nullableVideosTvodItemConnectionAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
