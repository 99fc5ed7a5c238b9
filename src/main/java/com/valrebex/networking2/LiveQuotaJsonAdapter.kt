/*
 * Reads and writes LiveQuota as a JSON object with the keys "streams", "time" and "status", and
 * hands each value to a nullable adapter taken from the given Moshi. fromJson records in a bitmask
 * which known keys appeared. It then builds the object with either the plain constructor or a
 * defaults constructor that is found by reflection and cached. toJson always writes all three keys
 * in order and rejects a null LiveQuota.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveQuotaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveQuota>() {
    /**
     * Key order fixes the indices that selectName returns below: 0 for streams, 1 for time and 2
     * for status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streams", "time", "status")

    private val nullableLiveStreamsQuotaAdapter: JsonAdapter<LiveStreamsQuota?> =
        moshi.adapter<LiveStreamsQuota?>(LiveStreamsQuota::class.java, emptySet(), "streams")

    private val nullableLiveTimeAdapter: JsonAdapter<LiveTime?> =
        moshi.adapter<LiveTime?>(LiveTime::class.java, emptySet(), "time")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<LiveQuota>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LiveQuota").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveQuota {
        var streams: LiveStreamsQuota? = null
        var time: LiveTime? = null
        var status: String? = null
        // Starts with every bit set, and bit 0, 1 or 2 is cleared when streams, time or status is
        // read. Any bit still set tells the defaults constructor to use that parameter's declared
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streams = nullableLiveStreamsQuotaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    time = nullableLiveTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when all three keys were read, even if a value was JSON null; that
        // null is then passed on as is instead of being replaced by a default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveQuota(streams, time, status)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                LiveQuota::class.java.getDeclaredConstructor(LiveStreamsQuota::class.java,
                    LiveTime::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only "status" is present, mask0 is 0xfffffffb, so streams and time take
            // their defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(streams, time, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveQuota?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streams")
        nullableLiveStreamsQuotaAdapter.toJson(writer, value_.streams)
        writer.name("time")
        nullableLiveTimeAdapter.toJson(writer, value_.time)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
