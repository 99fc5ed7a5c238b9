/*
 * Converts LiveHeartbeat objects to and from JSON objects holding the single key "heartbeat", read
 * and written through a nullable String adapter. fromJson uses a one-bit mask to choose between
 * the plain constructor and a cached defaults constructor.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JSON adapter for [LiveHeartbeat].
 */
class LiveHeartbeatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveHeartbeat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("heartbeat")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "heartbeat")

    @Volatile
    private var constructorRef: Constructor<LiveHeartbeat>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("LiveHeartbeat")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LiveHeartbeat {
        // Bit 0 stays set until "heartbeat" is read.
        var mask0 = -1
        var heartbeat: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected, together with their values,
                    // even nested ones.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    heartbeat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Reading the key turns -1 into -2; if the key never appeared the mask stays -1 and the
        // default value is used.
        if (mask0 == -2) {
            return LiveHeartbeat(
                heartbeat = heartbeat,
            )
        } else {
            // Field was absent: use the synthetic defaults constructor with the bit mask.
            val localConstructor: Constructor<LiveHeartbeat> = this.constructorRef
                ?: LiveHeartbeat::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor is found by reflection on first use and then cached in
            // constructorRef; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                heartbeat,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveHeartbeat?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heartbeat")
        nullableStringAdapter.toJson(writer, value_.heartbeat)
        writer.endObject()
    }
}
