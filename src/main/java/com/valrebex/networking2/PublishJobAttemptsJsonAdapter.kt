/*
 * Maps PublishJobAttempts to and from a JSON object of four optional boolean flags keyed
 * "facebook", "youtube", "linkedin" and "twitter". One boolean adapter from the given Moshi
 * instance reads and writes every flag. fromJson clears one bit of a mask for each key it sees.
 * When all four keys were present it calls the constructor directly. Otherwise it passes the mask
 * to the reflected default-argument constructor kept in constructorRef. toJson writes the four
 * keys in that same order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PublishJobAttemptsJsonAdapter(moshi: Moshi) : JsonAdapter<PublishJobAttempts>() {

    /**
     * The position of each key gives its branch number and its mask bit in fromJson, so the two
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebook", "youtube", "linkedin", "twitter")

    /**
     * One instance serves all four flags, since they share the nullable Boolean type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "facebook")

    @Volatile
    private var constructorRef: Constructor<PublishJobAttempts>? = null

    override fun toString(): String {
        // The capacity of 40 equals the length of the returned text,
        // "GeneratedJsonAdapter(PublishJobAttempts)".
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("PublishJobAttempts").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PublishJobAttempts {
        var facebook: Boolean? = null
        var youtube: Boolean? = null
        var linkedin: Boolean? = null
        var twitter: Boolean? = null
        // All bits start set; bits 0 to 3 follow the order of options, and a repeated key clears
        // the same bit again while the last value wins.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    facebook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    youtube = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    linkedin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    twitter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unrecognized keys are consumed whole, so the loop stays positioned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are cleared. Example: {"youtube":true} gives mask0 =
        // 0xfffffffd, so facebook, linkedin and twitter come from the class defaults through the
        // reflected constructor. A JSON null for a key still clears its bit, so that property
        // becomes null rather than its default.
        return if (mask0 == 0xfffffff0.toInt()) {
            PublishJobAttempts(
                facebook = facebook,
                youtube = youtube,
                linkedin = linkedin,
                twitter = twitter
            )
        } else {
            // Found by parameter types (four Booleans, the int mask and the marker) and stored so
            // later calls on this adapter skip the lookup.
            val localConstructor: Constructor<PublishJobAttempts> = this.constructorRef ?:
                PublishJobAttempts::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The final null fills the marker parameter; only the values whose bits are cleared in
            // mask0 are used as given.
            localConstructor.newInstance(
                facebook,
                youtube,
                linkedin,
                twitter,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishJobAttempts?) {
        // Null input throws rather than writing JSON null; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Flags are written in this fixed order whatever order they were read in, and a null flag
        // still gets its key written.
        writer.name("facebook")
        nullableBooleanAdapter.toJson(writer, value_.facebook)

        writer.name("youtube")
        nullableBooleanAdapter.toJson(writer, value_.youtube)

        writer.name("linkedin")
        nullableBooleanAdapter.toJson(writer, value_.linkedin)

        writer.name("twitter")
        nullableBooleanAdapter.toJson(writer, value_.twitter)

        writer.endObject()
    }
}
