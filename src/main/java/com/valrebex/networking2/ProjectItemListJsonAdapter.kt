/*
 * Reads and writes ProjectItemList as a JSON object keyed "total", "page", "per_page", "paging",
 * "data" and "filtered_total", mapping the snake_case keys onto camelCase properties. Values pass
 * through three adapters from the given Moshi instance, and the integer adapter is shared by all
 * four count fields. "data" is read as a list whose elements go through the adapter Moshi returns
 * for ProjectItem. fromJson tracks which keys it has seen in a six-bit mask. That mask chooses
 * between the plain constructor and the reflected default-argument constructor cached in
 * constructorRef. toJson writes every key in the order listed in options.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectItemListJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectItemList>() {

    /**
     * A key's index in this list is its branch number in fromJson, so reordering the keys means
     * renumbering those branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page", "paging", "data", "filtered_total")

    /**
     * One instance serves total, page, perPage and filteredTotal, since they share the nullable
     * Int type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(), "paging")

    /**
     * Built from a parameterized List<ProjectItem> type, so Moshi returns a list adapter for that
     * element type.
     */
    private val nullableListOfProjectItemAdapter: JsonAdapter<List<ProjectItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProjectItem::class.java),
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ProjectItemList>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ProjectItemList").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProjectItemList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<ProjectItem>? = null
        var filteredTotal: Int? = null
        // Bit n is cleared when key n of options is read; bits still set at the end mark
        // properties left at their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    data = nullableListOfProjectItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Keys not in options are skipped with their values, so extra fields in a
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has the low six bits cleared, which happens only when all six keys appeared.
        // Example: a body with only "total" and "data" clears bits 0 and 4, giving mask0 =
        // 0xffffffee. The reflective path then applies defaults for page, perPage, paging and
        // filteredTotal.
        return if (mask0 == 0xffffffc0.toInt()) {
            ProjectItemList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data,
                filteredTotal = filteredTotal
            )
        } else {
            // The list parameter is looked up as the raw List class because type arguments are
            // erased at runtime; the trailing int and marker parameters carry the mask.
            val localConstructor: Constructor<ProjectItemList> = this.constructorRef ?:
                @Suppress("UNCHECKED_CAST")
                (ProjectItemList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Paging::class.java, List::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })

            // A key that appeared with a JSON null has its bit cleared, so the null passed here is
            // kept rather than replaced by a default.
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

    override fun toJson(writer: JsonWriter, value_: ProjectItemList?) {
        // Null input throws; callers wanting null output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        // Each element of data is written by the ProjectItem adapter that Moshi supplied when this
        // adapter was built.
        nullableListOfProjectItemAdapter.toJson(writer, value_.data)

        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)

        writer.endObject()
    }
}
