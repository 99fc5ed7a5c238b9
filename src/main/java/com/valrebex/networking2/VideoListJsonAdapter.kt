/*
 * Converts VideoList to and from JSON objects, handing each value to an adapter obtained from the
 * given Moshi instance. On reading, each recognized key is stored in a local and noted in a
 * bitmask, and unknown keys are skipped. If every key appeared, the plain constructor builds the
 * result; otherwise a cached reflected constructor receives the mask and fills in class defaults.
 * Writing emits all six properties in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoList>() {
  /**
   * selectName returns an entry's position here, so the when branches in fromJson must follow this
   * order. "per_page" and "filtered_total" map to perPage and filteredTotal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page",
      "paging", "data", "filtered_total")

  /**
   * One adapter serves all four integer keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java,
      emptySet(), "paging")

  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java),
      emptySet(), "data")

  /**
   * Looked up on first partial read and reused; volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<VideoList>? = null

  public override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("VideoList").append(')') }

  public override fun fromJson(reader: JsonReader): VideoList? {
    var total: Int? = null
    var page: Int? = null
    var per_page: Int? = null
    var paging: Paging? = null
    var `data`: List<Video>? = null
    var filtered_total: Int? = null
    // A set bit means that property is still absent, and key index i clears bit i, so all six
    // present leaves 0xffffffc0. With only "total" and "data" present the mask is 0xffffffee, so
    // page, per_page, paging and filtered_total take defaults. An explicit JSON null still clears
    // its bit, giving null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both name and value must be consumed so the reader lands on the next entry.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          per_page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          paging = nullablePagingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          `data` = nullableListOfVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          filtered_total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffc0.toInt()) {
      return VideoList(
        total,
        page,
        per_page,
        paging,
        `data`,
        filtered_total,
      )
    } else {
      // Some properties were absent; the synthetic constructor applies their defaults.
      val localConstructor: Constructor<VideoList> = this.constructorRef ?: VideoList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask picks which arguments the constructor replaces with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(total,
          page,
          per_page,
          paging,
          `data`,
          filtered_total,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VideoList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The order of keys written here matches the order of the options list.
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
    nullableListOfVideoAdapter.toJson(writer, value_.data)
    writer.name("filtered_total")
    nullableIntAdapter.toJson(writer, value_.filteredTotal)
    writer.endObject()
  }
}
