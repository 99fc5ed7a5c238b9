/*
 * Converts between JSON objects and TrialEligibility values with Moshi. fromJson reads an optional
 * eligible key as a nullable Boolean and notes in mask0 whether it occurred. The result comes from
 * the primary constructor when the key occurred, and otherwise from the cached default-argument
 * constructor. toJson writes eligible back.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TrialEligibility].
 * This file is generated from its obtained model class.
 * GENERATED CODE, DO NOT MODIFY.
 */
class TrialEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<TrialEligibility>() {

    /**
     * eligible maps to index 0, and every other key yields -1.
     */
    private val options = JsonReader.Options
        .of("eligible")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "eligible"
    )

    /**
     * Filled on the first object missing eligible and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<TrialEligibility>? = null

    /**
     * 38 is the exact result length: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TrialEligibility").append(')')
    }

    override fun fromJson(reader: JsonReader): TrialEligibility {
        var eligible: Boolean? = null
        // Reading eligible clears bit 0x1, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eligible = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Follows skipName, which consumed the unknown key, and drops its value
                    // together with any nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means eligible was read. For example, {"other":1} leaves -1, and the default-argument
        // path runs.
        if (mask0 == -2) {
            return TrialEligibility(
                eligible = eligible
            )
        } else {
            // The lookup takes the Boolean parameter, then the int mask, then the marker that
            // Kotlin adds to constructors with defaults.
            val localConstructor: Constructor<TrialEligibility> = this.constructorRef ?: TrialEligibility::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Bit 0x1 left set tells the constructor to use eligible's declared default instead of
            // the passed null.
            return localConstructor.newInstance(
                eligible,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null value throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TrialEligibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        nullableBooleanAdapter.toJson(writer, value_.eligible)

        writer.endObject()
    }
}
