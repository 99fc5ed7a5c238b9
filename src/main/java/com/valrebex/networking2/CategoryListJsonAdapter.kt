/*
 * Reads and writes CategoryList as a JSON object with the keys total, page, per_page, paging, data
 * and filtered_total. Each value goes through a Moshi adapter for Int, Paging or List<Category>.
 * fromJson stores values in locals and records each key it sees in a bitmask. It uses the plain
 * constructor only when all six keys appeared; otherwise it calls a reflectively found defaults
 * constructor, cached in constructorRef, with that mask. toJson writes all six keys in a fixed
 * order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {
    /**
     * The order here is the index that selectName returns, so it must match the when branches and
     * their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "page", "per_page", "paging", "data", "filtered_total")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(),
        "data"
    )

    @Volatile
    private var constructorRef: Constructor<CategoryList>? = null

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(")
        .append("CategoryList")
        .append(')')
        .toString()

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): CategoryList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<Category>? = null
        var filteredTotal: Int? = null
        // Every bit starts set, and reading a key clears its bit: total 1, page 2, per_page 4,
        // paging 8, data 16, filtered_total 32. A key with an explicit null still clears its bit,
        // and a repeated key keeps its later value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    data = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    // Unknown names return -1, and both the name and its whole value are skipped
                    // so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all six keys clears the low six bits of -1, which gives -64, so only a complete
        // object uses the plain constructor.
        @Suppress("DEPRECATION")
        return if (mask0 == -64) {
            CategoryList(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal
            )
        } else {
            // This is looked up once and then reused. The primitive Int slot takes the mask and
            // the last slot takes the marker type; concurrent first calls may each do the lookup.
            val localConstructor: Constructor<CategoryList> = this.constructorRef ?: CategoryList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Paging::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With only total and data present, mask0 is -1 & ~1 & ~16 = -18. Bits 2, 4, 8 and 32
            // stay set, so page, perPage, paging and filteredTotal take CategoryList's defaults,
            // and null fills the marker slot.
            localConstructor.newInstance(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal,
                mask0,
                null
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun toJson(writer: JsonWriter, value_: CategoryList?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, even a null one, and each value is passed to the adapter that
        // reads it.
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("data")
        nullableListOfCategoryAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
