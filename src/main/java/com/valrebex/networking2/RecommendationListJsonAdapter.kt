/*
 * Reads and writes RecommendationList, a paged JSON object with counts "total", "page", "per_page"
 * and "filtered_total", a "paging" object and a "data" array of Recommendation. The counts share
 * one nullable Int adapter, and the array uses a List<Recommendation> adapter obtained from Moshi.
 * As in the other adapters, fromJson marks seen keys in a bit mask. When any key is absent it
 * falls back to a cached defaults constructor, so omitted fields keep RecommendationList's
 * defaults.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RecommendationListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationList>() {
  /**
   * The order fixes both the selectName index and the mask bit for each key: "total" is bit 0 and
   * "filtered_total" is bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "page",
      "per_page",
      "paging",
      "data",
      "filtered_total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType, emptySet(), "total")

  private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(
      Paging::class.java, emptySet(), "paging")

  /**
   * Built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<Recommendation>, which a plain class token cannot express.
   */
  private val nullableListOfRecommendationAdapter: JsonAdapter<List<Recommendation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Recommendation::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<RecommendationList>? = null

  /**
   * 40 = 21 + 18 + 1 characters for "GeneratedJsonAdapter(RecommendationList)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecommendationList").append(')') }

  override fun fromJson(reader: JsonReader): RecommendationList {
    var mask0 = -1
    var total: Int? = null
    var page: Int? = null
    var perPage: Int? = null
    var paging: Paging? = null
    var data: List<Recommendation>? = null
    var filteredTotal: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          perPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          paging = nullablePagingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          data = nullableListOfRecommendationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          filteredTotal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0–5 clear. JSON with only "data" leaves mask0 at 0xffffffef, so the
    // other five parameters come from their defaults through reflection.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecommendationList(
          total = total,
          page = page,
          perPage = perPage,
          paging = paging,
          data = data,
          filteredTotal = filteredTotal
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RecommendationList> = this.constructorRef ?:
          RecommendationList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match getDeclaredConstructor above: the six values, then the mask
      // as an int, then null for the DefaultConstructorMarker.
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

  /**
   * Throws on a null value_ instead of writing JSON null; per the message, callers who need nulls
   * wrap the adapter with nullSafe(). Otherwise it writes all six keys in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendationList?) {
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
    nullableListOfRecommendationAdapter.toJson(writer, value_.data)
    writer.name("filtered_total")
    nullableIntAdapter.toJson(writer, value_.filteredTotal)
    writer.endObject()
  }
}
