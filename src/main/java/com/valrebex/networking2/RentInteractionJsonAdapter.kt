/*
 * Converts RentInteraction objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order and hands each value to a nullable delegate adapter for its type. It records in a bitmask
 * which of the nine keys appeared. The mask then chooses between the plain constructor and
 * Kotlin's default-arguments constructor, which is found by reflection once and cached. toJson
 * writes all nine properties back under the same snake_case keys.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class RentInteractionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentInteraction>() {
    /**
     * This key order fixes the indices that selectName returns, so the when branches in fromJson
     * must follow it; expires_time feeds expirationDate and stream feeds streamAccess.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "display_price",
            "drm", "expires_time", "link", "price", "purchase_time", "stream", "uri")

    /**
     * There is one delegate per value type, shared by every property of that type: this one serves
     * currency, link, streamAccess and uri.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "displayPrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "drm")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "expirationDate")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Caches the reflective constructor lookup across calls; concurrent first calls may each look
     * it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentInteraction>? = null

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(RentInteraction): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RentInteraction").append(')')
    }

    override fun fromJson(reader: JsonReader): RentInteraction {
        var currency: String? = null
        var displayPrice: Long? = null
        var drm: Boolean? = null
        var expirationDate: Date? = null
        var link: String? = null
        var price: Double? = null
        var purchaseTime: Date? = null
        var streamAccess: String? = null
        var uri: String? = null
        // Starts with every bit set, and each known key clears its own bit (currency is bit 0
        // through uri at bit 8), so a bit still set means that key was absent. An explicit JSON
        // null still clears the bit, so the property gets null rather than its default. A repeated
        // key clears the same bit again, and the later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    displayPrice = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    drm = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    expirationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    purchaseTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    streamAccess = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // With all nine low bits cleared the mask is 0xfffffe00, so every key was present and no
        // defaults are needed.
        if (mask0 == 0xfffffe00.toInt()) {
            return RentInteraction(
                currency,
                displayPrice,
                drm,
                expirationDate,
                link,
                price,
                purchaseTime,
                streamAccess,
                uri
            )
        }
        // The synthetic constructor takes the nine values plus the mask, and each set bit makes
        // Kotlin use that parameter's default. For example, if only currency and price are
        // present, the mask is 0xffffffde and the other seven properties take defaults.
        val localConstructor: Constructor<RentInteraction> = this.constructorRef ?:
            (RentInteraction::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, Boolean::class.javaObjectType, Date::class.java,
                String::class.java, Double::class.javaObjectType, Date::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
        return localConstructor.newInstance(
            currency,
            displayPrice,
            drm,
            expirationDate,
            link,
            price,
            purchaseTime,
            streamAccess,
            uri,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentInteraction?) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property is emitted as JSON null, which the writer drops along with its name
        // unless serializeNulls is on.
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("display_price")
        nullableLongAdapter.toJson(writer, value_.displayPrice)
        writer.name("drm")
        nullableBooleanAdapter.toJson(writer, value_.drm)
        writer.name("expires_time")
        nullableDateAdapter.toJson(writer, value_.expirationDate)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("purchase_time")
        nullableDateAdapter.toJson(writer, value_.purchaseTime)
        writer.name("stream")
        nullableStringAdapter.toJson(writer, value_.streamAccess)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
