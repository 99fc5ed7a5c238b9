/*
 * Converts WatchLaterInteraction to and from a JSON object keyed added, added_time, options and
 * uri, handing each value to a nullable adapter taken from Moshi at construction. fromJson tracks
 * which keys appeared in a bit mask. When all four appeared it calls the primary constructor;
 * otherwise it calls the Kotlin default-argument constructor, found by reflection and cached, so
 * that absent keys take the class defaults. toJson writes all four keys in a fixed order.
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
 * [JsonAdapter] for [WatchLaterInteraction].
 */
public class WatchLaterInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<WatchLaterInteraction>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("added", "added_time", "options",
      "uri")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "added")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "addedTime")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uri")

  @Volatile
  private var constructorRef: Constructor<WatchLaterInteraction>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WatchLaterInteraction").append(')') }

  override fun fromJson(reader: JsonReader): WatchLaterInteraction = reader.run {
    var added: Boolean? = null
    var addedTime: Date? = null
    var options: List<String>? = null
    var uri: String? = null
    // All bits start set, and reading a key clears its bit (1 added, 2 added_time, 4 options, 8
    // uri). An explicit JSON null still clears the bit, so null is passed instead of the default.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(this@WatchLaterInteractionJsonAdapter.options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          added = nullableBooleanAdapter.fromJson(this)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          addedTime = nullableDateAdapter.fromJson(this)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          options = nullableListOfStringAdapter.fromJson(this)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          uri = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    endObject()
    // With every key read, the mask is ~15. Example: with only added and uri present it is ~9 =
    // -10, so bits 2 and 4 stay set and addedTime and options fall back to their defaults.
    if (mask0 == 15.inv()) {
      return@run WatchLaterInteraction(
        added = added,
        addedTime = addedTime,
        options = options,
        uri = uri
      )
    } else {
      val localConstructor: Constructor<WatchLaterInteraction> = this@WatchLaterInteractionJsonAdapter.constructorRef ?:
          WatchLaterInteraction::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Date::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@WatchLaterInteractionJsonAdapter.constructorRef =
          it }
      // The mask and the null marker fill the synthetic constructor's extra parameters; it applies
      // the default to each parameter whose bit is set.
      return@run localConstructor.newInstance(
        added,
        addedTime,
        options,
        uri,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WatchLaterInteraction?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()
      name("added")
      nullableBooleanAdapter.toJson(this, value_.added)
      name("added_time")
      nullableDateAdapter.toJson(this, value_.addedTime)
      name("options")
      nullableListOfStringAdapter.toJson(this, value_.options)
      name("uri")
      nullableStringAdapter.toJson(this, value_.uri)
      endObject()
    }
  }
}
