/*
 * Converts AlbumList objects to and from JSON for Moshi, mapping the keys per_page and
 * filtered_total to perPage and filteredTotal. Reading walks the object one key at a time and
 * hands each value to a delegate adapter for Int, Paging or List<Album>. It clears one mask bit
 * per key read and skips unknown keys. Reading builds the result directly when all keys were seen,
 * and otherwise through a cached reflected constructor. Writing emits the six keys in fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlbumListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlbumList>() {
    /**
     * The order of these names must match the when branches in fromJson: selectName returns 0 for
     * "total" through 5 for "filtered_total", or -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "page", "per_page", "paging", "data", "filtered_total")

    /**
     * This one Int? adapter serves all four integer keys. The "total" argument only labels the
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> =
            moshi.adapter<Paging?>(Paging::class.java, emptySet(), "paging")

    private val nullableListOfAlbumAdapter: JsonAdapter<List<Album>?> =
            moshi.adapter<List<Album>?>(Types.newParameterizedType(List::class.java, Album::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<AlbumList>? = null

    override fun toString(): String {
      val sb = StringBuilder(31)
      sb.append("GeneratedJsonAdapter(").append("AlbumList").append(')')
      return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AlbumList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<Album>? = null
        var filteredTotal: Int? = null
        // The mask starts with every bit set. Bits 0 to 5 each stand for one property and are
        // cleared when its key is read. For example, reading only total and data leaves
        // 0xFFFFFFEE.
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
                    data = nullableListOfAlbumAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties were present in the JSON.
        if (mask0 == 0xffffffc0.toInt()) {
            return AlbumList(total, page, perPage, paging, data, filteredTotal)
        }
        val localConstructor: Constructor<AlbumList>? = this.constructorRef
        // The cache is read and written without a lock, so two threads may both reflect the
        // constructor. Either result is usable. The extra int parameter takes the mask, whose set
        // bits tell the constructor which arguments to replace with the class's declared defaults.
        val constructor: Constructor<AlbumList> = localConstructor ?:
                AlbumList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Paging::class.java, List::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply {
          this@AlbumListJsonAdapter.constructorRef = this
        }
        // The trailing null fills the marker parameter.
        return  constructor.newInstance(total, page, perPage, paging, data, filteredTotal, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AlbumList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        // A null property goes through the delegate as a JSON null. Whether the name stays in the
        // output then depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("data")
        nullableListOfAlbumAdapter.toJson(writer, value_.data)
        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)
        writer.endObject()
    }
}
