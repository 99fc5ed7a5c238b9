/*
 * Converts ReviewPage objects to and from JSON with Moshi. fromJson records in a bitmask which of
 * the four known keys appeared. It calls the plain constructor when all four are present, and
 * otherwise the cached default-arguments constructor. toJson writes all four properties back.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReviewPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewPage>() {
    /**
     * selectName returns indices in this key order, and the when branches in fromJson depend on
     * it; vimeo_logo maps to vimeoLogo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "link", "notes",
            "vimeo_logo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<ReviewPage>? = null

    /**
     * Capacity 32 matches GeneratedJsonAdapter(ReviewPage): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReviewPage").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewPage {
        var active: Boolean? = null
        var link: String? = null
        var notes: String? = null
        var vimeoLogo: Boolean? = null
        // Each key clears its bit: active is bit 0, link 1, notes 2, vimeo_logo 3. For example,
        // {"active":true,"link":null} leaves 0xfffffffc, so notes and vimeoLogo take defaults
        // while link is explicitly null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    vimeoLogo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys were seen, so no defaults apply.
        if (mask0 == 0xfffffff0.toInt()) {
            return ReviewPage(active, link, notes, vimeoLogo)
        }
        // The constructor is looked up once and reused; the mask passed to it marks which
        // parameters fall back to their defaults.
        val localConstructor: Constructor<ReviewPage> = this.constructorRef ?:
            (ReviewPage::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            })
        return localConstructor.newInstance(active, link, notes, vimeoLogo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReviewPage?) {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is written as JSON null, which the writer omits with its key unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("vimeo_logo")
        nullableBooleanAdapter.toJson(writer, value_.vimeoLogo)
        writer.endObject()
    }
}
