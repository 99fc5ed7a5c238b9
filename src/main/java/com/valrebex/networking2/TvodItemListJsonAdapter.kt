/*
 * Reads and writes one page of TvodItem results: a total count, page number and size, paging data,
 * the item list and a filtered count. Keys are matched through options, and values are decoded by
 * an Int adapter, a Paging adapter and a List<TvodItem> adapter from Moshi. Every key seen clears
 * one of six bits in mask0. When all six appear, the plain constructor is used; otherwise a cached
 * reflective default-argument constructor receives the mask, so missing fields take their
 * defaults. toJson writes the six keys back under the same snake_case names.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for adapting JSON to a [TvodItemList].
 */
public class TvodItemListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvodItemList>() {
    /**
     * Indexes 0 to 5 drive the when in fromJson. "per_page" and "filtered_total" land in perPage
     * and filteredTotal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page", "paging",
        "data", "filtered_total")

    /**
     * javaObjectType requests the boxed Integer type, matching the Int? fields. This one adapter
     * serves total, page, perPage and filteredTotal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    /**
     * The list type is parameterised with TvodItem, so each element is decoded by the adapter
     * Moshi supplies for TvodItem.
     */
    private val nullableListOfTvodItemAdapter: JsonAdapter<List<TvodItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TvodItem::class.java),
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TvodItemList>? = null

    /**
     * 34 = 21 characters of "GeneratedJsonAdapter(" + 12 of "TvodItemList" + 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TvodItemList").append(')')
    }

    public override fun fromJson(reader: JsonReader): TvodItemList? {
        // Starts with every bit set. Bits 0x1 through 0x20 are cleared as total, page, per_page,
        // paging, data and filtered_total are read, including when their value is JSON null.
        var mask0 = -1
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<TvodItem>? = null
        var filteredTotal: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    total = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    page = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    perPage = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    paging = this.nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    data = this.nullableListOfTvodItemAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    filteredTotal = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                -1 -> {
                    // Names outside options are skipped along with their values, so extra fields
                    // in the body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all six keys leaves 0xffffffc0. For example, a body without filtered_total keeps
        // bit 0x20 set (0xffffffe0) and takes the reflective path.
        if (mask0 == (0xffffffc0).toInt()) {
            return TvodItemList(total = total, page = page, perPage = perPage, paging = paging,
                    data = data, filteredTotal = filteredTotal)
        }
        // The Int? parameters appear as Integer (javaObjectType), while the mask is a primitive
        // int. This signature must match the class's synthetic constructor, or the lookup throws
        // NoSuchMethodException.
        val localConstructor = this.constructorRef ?: TvodItemList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Paging::class.java, List::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // mask0 tells the constructor which of the six parameters to replace with defaults, and
        // the trailing null fills the marker slot.
        return localConstructor.newInstance(total, page, perPage, paging, data, filteredTotal,
            mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: TvodItemList?): Unit {
        // Null values are refused. Wrapping this adapter with nullSafe() makes it write null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in options order. Null properties follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("total")
        this.nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        this.nullableIntAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        this.nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("paging")
        this.nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("data")
        this.nullableListOfTvodItemAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        this.nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
