/*
 * Converts between AlbumInteractions and a JSON object with the keys "add_logos", "add_videos" and
 * "add_to", reading and writing all three through one shared nullable BasicInteraction adapter.
 * fromJson clears one bit of a mask per key it sees. If all three keys were seen, it calls the
 * constructor directly. Otherwise it passes the mask to a constructor found by reflection and
 * cached in constructorRef, so the missing properties get their default values.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ResponseJsonAdapter for [AlbumInteractions]
 *
 */
public class AlbumInteractionsJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumInteractions>() {

    /**
     * [JsonReader.Options] representing the properties of JSON for serialization
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "add_logos",
        "add_videos",
        "add_to"
    )

    /**
     * A [JsonAdapter] used for reading & writing values of type `BasicInteraction` to and from Json
     * (for properties "addLogos", "addVideos", "addTo")
     *
     */
    private val nullableBasicInteractionAdapter: JsonAdapter<BasicInteraction?> =
        moshi.adapter(BasicInteraction::class.java, emptySet(), "addLogos")

    /**
     * A [Constructor] reference used for adapting from JSON via a reflection accessor
     *
     */
    @Volatile
    private var constructorRef: Constructor<AlbumInteractions>? = null

    override fun fromJson(reader: JsonReader): AlbumInteractions? = with(reader) {
        var addLogos: BasicInteraction? = null
        var addVideos: BasicInteraction? = null
        var addTo: BasicInteraction? = null
        // Option index n clears bit n: add_logos clears 1, add_videos clears 2, add_to clears 4. A
        // key holding JSON null still clears its bit.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
                // Unknown keys are skipped with their values; a repeated known key overwrites the
                // earlier value and clears the same bit again.
                when (selectName(options)) {
            -1 -> {
                skipName()
                skipValue()
            }
            0 -> {
                addLogos = nullableBasicInteractionAdapter.fromJson(this)

                // $mask = $mask and (1 shl 0).inv()
                mask0 = mask0 and 0x00000001.inv()
            }
            1 -> {
                addVideos = nullableBasicInteractionAdapter.fromJson(this)

                // $mask = $mask and (1 shl 1).inv()
                mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
                addTo = nullableBasicInteractionAdapter.fromJson(this)

                // $mask = $mask and (1 shl 2).inv()
                mask0 = mask0 and 0x00000004.inv()
            }
            else -> { }
        }
        }
        endObject()

        // 0xFFFFFFF8 means bits 0 to 2 were all cleared. If only "add_to" was read, the mask is -1
        // and 4.inv(), which is 0xFFFFFFFB, so the mask constructor runs and defaults addLogos and
        // addVideos.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            AlbumInteractions(addLogos, addVideos, addTo)
        } else {
            // The parameter types must match the constructor's order: three BasicInteraction
            // values, then the int mask, then the marker, which is passed as null.
            val localConstructor = constructorRef ?: AlbumInteractions::class.java.getDeclaredConstructor(
                BasicInteraction::class.java,
                BasicInteraction::class.java,
                BasicInteraction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }
            localConstructor.newInstance(
                addLogos, // addLogos
                addVideos, // addVideos
                addTo, // addTo
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlbumInteractions?): Unit = with(writer) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written in a fixed order, each one even when its value is null.
        beginObject()
        name("add_logos")
        nullableBasicInteractionAdapter.toJson(writer, value.addLogos)
        name("add_videos")
        nullableBasicInteractionAdapter.toJson(writer, value.addVideos)
        name("add_to")
        nullableBasicInteractionAdapter.toJson(writer, value.addTo)
        endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(AlbumInteractions)".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("AlbumInteractions").append(')')
        }
    }
}
