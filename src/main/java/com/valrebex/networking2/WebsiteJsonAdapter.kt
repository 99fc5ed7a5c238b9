/*
 * Maps Website to and from a JSON object with keys description, link and users_with_access, using
 * one nullable string adapter for all three values. fromJson records the keys it saw in a bit mask
 * and calls the primary constructor only when all three appeared. Otherwise it calls the cached
 * default-argument constructor, so missing keys take the class defaults.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Website].
 */
public class WebsiteJsonAdapter(moshi: Moshi) : JsonAdapter<Website>() {
  /**
   * The JSON key users_with_access is read into name and written from name. Its index 2 here
   * selects the branch in fromJson that sets name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "link",
      "users_with_access")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<Website>? = null

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Website").append(')') }

  override fun fromJson(reader: JsonReader): Website = reader.run {
    var description: String? = null
    var link: String? = null
    var name: String? = null
    // Bits 1, 2 and 4 are cleared as description, link and users_with_access are read. A present
    // null still clears its bit.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(this@WebsiteJsonAdapter.options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          description = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          link = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          name = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    endObject()
    // All three keys seen gives ~7. Example: with only link present the mask is ~2 = -3, so
    // description and name get their defaults.
    if (mask0 == 7.inv()) {
      return@run Website(
        description = description,
        link = link,
        name = name
      )
    } else {
      // The parameter list is the three strings followed by the int mask and Moshi's marker type,
      // matching Kotlin's default-argument constructor.
      val localConstructor: Constructor<Website> = this@WebsiteJsonAdapter.constructorRef ?:
          Website::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@WebsiteJsonAdapter.constructorRef = it }
      return@run localConstructor.newInstance(
        description,
        link,
        name,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Website?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.run {
      beginObject()
      name("description")
      nullableStringAdapter.toJson(this, value_.description)
      name("link")
      nullableStringAdapter.toJson(this, value_.link)
      name("users_with_access")
      nullableStringAdapter.toJson(this, value_.name)
      endObject()
    }
  }
}
