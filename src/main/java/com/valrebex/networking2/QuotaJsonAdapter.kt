/*
 * Reads and writes Quota as a JSON object with nullable boolean keys "hd" and "sd". fromJson
 * records the keys it has seen in a bit mask. It then builds Quota either directly or through a
 * cached defaults constructor, so that absent keys keep Quota's own default values.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class QuotaJsonAdapter(moshi: Moshi) : JsonAdapter<Quota>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hd", "sd")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(), "hd")

  @Volatile
  private var constructorRef: Constructor<Quota>? = null

  /**
   * Capacity 27 is the exact length of "GeneratedJsonAdapter(Quota)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Quota").append(')') }

  override fun fromJson(reader: JsonReader): Quota {
    // Starts with all bits set, and reading key i clears bit i. This happens even when the value
    // is JSON null, so an explicit null replaces the default.
    var mask0 = -1
    var hd: Boolean? = null
    var sd: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hd = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sd = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear. For {"hd":true}, mask0 ends as 0xfffffffe, so
    // bit 1 stays set and the defaults constructor supplies sd.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Quota(
          hd = hd,
          sd = sd
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Quota> = this.constructorRef ?:
          Quota::class.java.getDeclaredConstructor(java.lang.Boolean::class.java, java.lang.Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter list: the two values, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          hd,
          sd,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Quota?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hd")
    nullableBooleanAdapter.toJson(writer, value_.hd)
    writer.name("sd")
    nullableBooleanAdapter.toJson(writer, value_.sd)
    writer.endObject()
  }
}
