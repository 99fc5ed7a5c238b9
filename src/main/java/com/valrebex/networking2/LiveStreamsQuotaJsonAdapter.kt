/*
 * Parses and writes LiveStreamsQuota as a JSON object holding "maximum" and "remaining", both
 * through one nullable Int adapter. Each known key clears its bit in mask0 as it is read. If both
 * keys were present, the two-argument constructor is used; otherwise the synthetic defaults
 * constructor is used, found once by reflection and kept in constructorRef. Unknown keys are
 * skipped.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveStreamsQuotaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStreamsQuota>() {
    /**
     * Index 0 is maximum and index 1 is remaining in the selectName switch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maximum", "remaining")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maximum")

    @Volatile
    private var constructorRef: Constructor<LiveStreamsQuota>? = null

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(LiveStreamsQuota)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LiveStreamsQuota").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStreamsQuota {
        var maximum: Int? = null
        var remaining: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maximum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already cleared changes nothing.
                    remaining = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 and 1 are used here, so having both keys yields 0xfffffffc. For example,
        // only "remaining" gives 0xfffffffe, and maximum then takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveStreamsQuota(maximum, remaining)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                LiveStreamsQuota::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(maximum, remaining, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStreamsQuota?): Unit {
        // A null LiveStreamsQuota is refused here, so a nullSafe() wrapper must handle that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maximum")
        nullableIntAdapter.toJson(writer, value_.maximum)
        writer.name("remaining")
        nullableIntAdapter.toJson(writer, value_.remaining)
        writer.endObject()
    }
}
