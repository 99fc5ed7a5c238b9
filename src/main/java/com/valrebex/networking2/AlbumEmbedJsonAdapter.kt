/*
 * Converts between AlbumEmbed and a JSON object whose only known key is "html", using one nullable
 * String adapter in both directions. While reading, a bitmask records whether "html" appeared.
 * That mask then chooses between calling the constructor directly and calling, by reflection, the
 * constructor that takes the mask, whose lookup is cached in constructorRef.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ResponseJsonAdapter for [AlbumEmbed]
 *
 */
public class AlbumEmbedJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumEmbed>() {

    /**
     * [JsonReader.Options] representing the properties of JSON for serialization
     *
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html")

    /**
     * A [JsonAdapter] used for reading & writing the property "html" when serializing
     *
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "html")

    /**
     * A [Constructor] reference used for adapting from JSON via a reflection accessor
     *
     */
    @Volatile
    private var constructorRef: Constructor<AlbumEmbed>? = null

    override fun fromJson(reader: JsonReader): AlbumEmbed? = with(reader) {
        var html: String? = null
        // Starts with every bit set; bit 0 is cleared when "html" is read, even if its value is
        // JSON null, so an explicit null and a missing key stay distinct.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
                when (selectName(options)) {
            -1 -> {
                skipName()
                skipValue()
            }
            0 -> {
                html = nullableStringAdapter.fromJson(this)

                // $mask = $mask and (1 shl 0).inv()
                mask0 = mask0 and 0x00000001.inv()
            }
            else -> { }
        }
        }
        endObject()

        // 0xFFFFFFFE means bit 0 was cleared, so "html" was present and goes to the plain
        // constructor; otherwise the mask constructor gets the mask with bit 0 still set, so
        // Kotlin fills html with its default.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            AlbumEmbed(html)
        } else {
            // The cached constructor is reused on later calls; two threads racing here only repeat
            // the lookup.
            val localConstructor = constructorRef ?: AlbumEmbed::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }
            localConstructor.newInstance(
                html, // html
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlbumEmbed?): Unit = with(writer) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("html")
        nullableStringAdapter.toJson(writer, value.html)
        endObject()
    }

    override fun toString(): String {
        // 32 is the exact length of "GeneratedJsonAdapter(AlbumEmbed)".
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("AlbumEmbed").append(')')
        }
    }
}
