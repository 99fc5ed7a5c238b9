/*
 * Converts LiveStats to and from a JSON object with the keys "plays", "total_view_time" and
 * "viewers", and the first two share one nullable Long adapter. fromJson tracks in mask0 which
 * keys were seen. It uses the plain constructor when all three appeared and the cached synthetic
 * defaults constructor otherwise. toJson writes every key and passes nulls through to the
 * adapters.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plays", "total_view_time",
            "viewers")

    /**
     * Uses the boxed Long type because values may be null, and it is reused for both plays and
     * total_view_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "plays")

    private val nullableLiveStatsViewersAdapter: JsonAdapter<LiveStatsViewers?> =
        moshi.adapter<LiveStatsViewers?>(LiveStatsViewers::class.java, emptySet(), "viewers")

    @Volatile
    private var constructorRef: Constructor<LiveStats>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LiveStats").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStats {
        var plays: Long? = null
        var totalViewTime: Long? = null
        var viewers: LiveStatsViewers? = null
        // Bits 0 to 2 stand for plays, totalViewTime and viewers, and each bit stays set, meaning
        // "use the default", until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plays = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalViewTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    viewers = nullableLiveStatsViewersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON {"plays":5} clears only bit 0 and leaves 0xfffffffe, so this test fails
        // and totalViewTime and viewers get their defaults through reflection.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveStats(plays, totalViewTime, viewers)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                LiveStats::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, LiveStatsViewers::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order mirrors the signature looked up above: the three field values,
            // then the int mask, then null for the DefaultConstructorMarker.
            return localConstructor.newInstance(plays, totalViewTime, viewers, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStats?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plays")
        nullableLongAdapter.toJson(writer, value_.plays)
        writer.name("total_view_time")
        nullableLongAdapter.toJson(writer, value_.totalViewTime)
        writer.name("viewers")
        nullableLiveStatsViewersAdapter.toJson(writer, value_.viewers)
        writer.endObject()
    }
}
