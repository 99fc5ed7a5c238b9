/*
 * Reads and writes WatchedInteraction as a JSON object with keys added, added_time, options and
 * uri, passing each value to a nullable adapter that Moshi supplies. While parsing, fromJson
 * clears one mask bit per key it sees. If no key is missing it builds the object directly;
 * otherwise it uses the cached reflective default-argument constructor so that missing keys keep
 * their defaults. toJson rejects a null value and always emits the four keys in order.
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
 * [JsonAdapter] for [WatchedInteraction].
 */
public class WatchedInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<WatchedInteraction>() {
  /**
   * Each entry's index is what selectName yields, and the numbered branches in fromJson depend on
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

  /**
   * Filled lazily, the first time a key is missing. If two threads race on that first call, each
   * looks up the constructor and stores an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<WatchedInteraction>? = null

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("WatchedInteraction").append(')') }

  override fun fromJson(reader: JsonReader): WatchedInteraction = reader.run {
    var added: Boolean? = null
    var addedTime: Date? = null
    var options: List<String>? = null
    var uri: String? = null
    // -1 has every bit set. The bits 1, 2, 4 and 8 are cleared for added, added_time, options and
    // uri, and a bit still set marks a key absent from the input.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(this@WatchedInteractionJsonAdapter.options)) {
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
    // ~15 means all four keys were seen. Example: if only options was read, the mask is ~4 = -5,
    // which leads to the else branch with defaults for added, addedTime and uri.
    if (mask0 == 15.inv()) {
      return@run WatchedInteraction(
        added = added,
        addedTime = addedTime,
        options = options,
        uri = uri
      )
    } else {
      val localConstructor: Constructor<WatchedInteraction> = this@WatchedInteractionJsonAdapter.constructorRef ?:
          WatchedInteraction::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Date::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@WatchedInteractionJsonAdapter.constructorRef =
          it }
      // The mask tells Kotlin's synthetic constructor which parameters to replace with defaults,
      // and the final null fills its marker slot.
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

  override fun toJson(writer: JsonWriter, value_: WatchedInteraction?): Unit {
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
