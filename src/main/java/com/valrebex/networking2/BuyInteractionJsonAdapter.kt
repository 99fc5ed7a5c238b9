/*
 * Converts between JSON objects and BuyInteraction values with Moshi, using one shared table of
 * JSON names for both directions. fromJson reads the object once and sends each known name to a
 * delegate adapter for its type. It also clears that name's bit in a mask, and the mask then picks
 * either the plain Kotlin constructor or a cached reflective constructor that fills in defaults
 * for absent keys. toJson writes all ten properties in a fixed order under the same snake_case
 * names.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [BuyInteraction].
 */
class BuyInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<BuyInteraction>() {
    /**
     * The position of each name here is the index selectName returns. fromJson uses that index as
     * the when branch and as the mask bit it clears (index n clears bit 1 shl n), so reordering or
     * inserting a name must be matched in all three places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency",
            "display_price",
            "download",
            "drm",
            "link",
            "price",
            "purchase_time",
            "stream",
            "options",
            "uri")

    /**
     * One String adapter decodes all seven string properties; the last argument only names a
     * property for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    /**
     * The boxed Boolean type lets a JSON null come back as null instead of requiring a primitive
     * value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "drm")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "purchaseTime")

    /**
     * Built as a parameterized List<String> type so Moshi supplies an adapter that knows the
     * element type, not a raw List one.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    /**
     * Filled lazily by the first fromJson call that misses a key. Volatile makes the stored
     * reference visible to other threads, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BuyInteraction>? = null

    /**
     * Capacity 36 is the exact length of GeneratedJsonAdapter(BuyInteraction): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BuyInteraction").append(')')
    }

    override fun fromJson(reader: JsonReader): BuyInteraction {
        var currency: String? = null
        var displayPrice: String? = null
        var download: String? = null
        var drm: Boolean? = null
        var link: String? = null
        var price: String? = null
        var purchaseTime: Date? = null
        var stream: String? = null
        var options: List<String>? = null
        var uri: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // among the low ten means that key never appeared. A key given as JSON null still clears
        // its bit, so the result holds null rather than the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // is unaffected.
            when (reader.selectName(this.options)) {
                0 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    displayPrice = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    download = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    drm = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    price = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    purchaseTime = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    stream = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    options = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    uri = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has exactly the low ten bits clear, which happens only when all ten keys were
        // seen. Example: a body with only currency and price leaves mask0 at 0xffffffde, so
        // control falls through to the defaulting constructor.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters match, so we can use the Kotlin constructor.
            return BuyInteraction(currency = currency,
                    displayPrice = displayPrice,
                    download = download,
                    drm = drm,
                    link = link,
                    price = price,
                    purchaseTime = purchaseTime,
                    stream = stream,
                    options = options,
                    uri = uri)
        }
        // Reflectively get the primary constructor the first time this is called, then cache it.
        var localConstructor: Constructor<BuyInteraction>? = this.constructorRef
        if (localConstructor == null) {
            // Looks up the Kotlin synthetic constructor that takes the ten values plus an Int bit
            // mask and a DefaultConstructorMarker; each parameter whose bit is set uses its
            // declared default. List is raw because generic arguments are erased at runtime, and
            // Boolean is the boxed class to match the nullable parameter.
            localConstructor = BuyInteraction::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Date::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor

        }
        return localConstructor!!.newInstance(currency,
                displayPrice,
                download,
                drm,
                link,
                price,
                purchaseTime,
                stream,
                options,
                uri,
                mask0,
                null)
    }

    /**
     * Each property is written under the same name fromJson reads, so output read back through
     * this adapter clears all ten bits and takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: BuyInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the delegates; whether a null pair appears in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("display_price")
        this.nullableStringAdapter.toJson(writer, value_.displayPrice)
        writer.name("download")
        this.nullableStringAdapter.toJson(writer, value_.download)
        writer.name("drm")
        this.nullableBooleanAdapter.toJson(writer, value_.drm)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("purchase_time")
        this.nullableDateAdapter.toJson(writer, value_.purchaseTime)
        writer.name("stream")
        this.nullableStringAdapter.toJson(writer, value_.stream)
        writer.name("options")
        this.nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("uri")
        this.nullableStringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
