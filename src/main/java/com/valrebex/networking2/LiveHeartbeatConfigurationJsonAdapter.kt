/*
 * Converts LiveHeartbeatConfiguration objects to and from JSON objects with the keys "enabled" and
 * "interval", passing each value through a Moshi adapter for a nullable boxed type. fromJson
 * records which keys it saw in a bit mask and uses that mask to choose which constructor builds
 * the result.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JSON adapter for [LiveHeartbeatConfiguration].
 */
class LiveHeartbeatConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveHeartbeatConfiguration>() {

    /**
     * Order matters: selectName returns the index into this list, so 0 means "enabled" and 1 means
     * "interval" in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "interval")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "interval")

    @Volatile
    private var constructorRef: Constructor<LiveHeartbeatConfiguration>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("LiveHeartbeatConfiguration")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LiveHeartbeatConfiguration {
        // A set bit marks a parameter not yet read; -1 sets every bit, and reading key i clears
        // bit i.
        var mask0 = -1
        var enabled: Boolean? = null
        var interval: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    interval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, leaving -4; only "enabled" gives -2, only
        // "interval" gives -3, and both of those take the defaults path.
        if (mask0 == -4) {
            return LiveHeartbeatConfiguration(
                enabled = enabled,
                interval = interval,
            )
        } else {
            // Not every field was present: use the synthetic defaults constructor with the bit mask.
            val localConstructor: Constructor<LiveHeartbeatConfiguration> = this.constructorRef
                ?: LiveHeartbeatConfiguration::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor uses the class's default value for each parameter whose bit is still
            // set, while a key that was present keeps its parsed value.
            return localConstructor.newInstance(
                enabled,
                interval,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveHeartbeatConfiguration?
    ) {
        if (value_ == null) {
            // This adapter never writes a null object itself; callers wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("interval")
        nullableIntAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
