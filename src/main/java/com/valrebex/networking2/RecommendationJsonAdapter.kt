/*
 * Reads and writes Recommendation as a JSON object with keys "channel", "description",
 * "resource_key", "type" and "user", passing the values to Moshi adapters for Channel, String and
 * User. fromJson records in a bit mask which keys appeared and builds the object directly when all
 * five did. Otherwise it uses a cached reflective defaults constructor, so missing keys take
 * Recommendation's defaults. The JSON key "type" maps to the rawType property in both directions.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<Recommendation>() {
  /**
   * selectName returns a key's index in this list, or -1 for any other name, and the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel",
      "description",
      "resource_key",
      "type",
      "user")

  private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(
      Channel::class.java, emptySet(), "channel")

  /**
   * Shared by description, resource_key and type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "description")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
      emptySet(), "user")

  /**
   * Filled on the first use of the reflective path. Concurrent first calls may each look up the
   * constructor, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Recommendation>? = null

  /**
   * 36 = 21 for "GeneratedJsonAdapter(", 14 for "Recommendation" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Recommendation").append(')') }

  override fun fromJson(reader: JsonReader): Recommendation {
    // Each key clears its own bit, from channel at bit 0 through user at bit 4. A repeated key
    // overwrites the earlier value, and its bit is already clear.
    var mask0 = -1
    var channel: Channel? = null
    var description: String? = null
    var resourceKey: String? = null
    var type: String? = null
    var user: User? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel = nullableChannelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          resourceKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          user = nullableUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0–4 clear. If only "user" is missing, mask0 ends as 0xfffffff0, so the
    // reflective constructor is used and user gets its default.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Recommendation(
          channel = channel,
          description = description,
          resourceKey = resourceKey,
          rawType = type,
          user = user
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Recommendation> = this.constructorRef ?:
          Recommendation::class.java.getDeclaredConstructor(Channel::class.java,
          String::class.java, String::class.java, String::class.java, User::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          channel,
          description,
          resourceKey,
          type,
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Recommendation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("channel")
    nullableChannelAdapter.toJson(writer, value_.channel)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("resource_key")
    nullableStringAdapter.toJson(writer, value_.resourceKey)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.rawType)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
