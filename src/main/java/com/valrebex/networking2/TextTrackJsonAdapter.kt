/*
 * Converts TextTrack objects to and from JSON objects with eight keys, where the rawType property
 * travels under the key type. fromJson reads each known key with a nullable Boolean, String or
 * Date adapter and records which keys it saw as cleared bits in a mask. When all eight were
 * present, it calls the normal constructor. Otherwise it uses a cached, reflectively found
 * defaults constructor that fills the missing properties from their declared defaults. toJson
 * writes all eight keys under the same names it reads.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * ```
 * class TextTrack (
 *   val active: Boolean?,
 *   val hlsLink: String?,
 *   val hlsLinkExpiresTime: Date?,
 *   val language: String?,
 *   val link: String?,
 *   val uri: String?,
 *   val name: String?,
 *   val rawType: String?
 * )
 * ```
 */
class TextTrackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextTrack>() {

  /**
   * The keys are matched exactly as spelled here, including hsl_link and hlsLinkExpiresTime, and
   * type fills rawType; fromJson's branch indices 0 to 7 follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "active",
      "hsl_link",
      "hlsLinkExpiresTime",
      "language",
      "link",
      "uri",
      "name",
      "type"
  )

  /**
   * Uses the boxed Boolean type so that a JSON null reads as null rather than failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(),
      "active")

  /**
   * Shared by six properties: hlsLink, language, link, uri, name and rawType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hlsLink")

  /**
   * Moshi builds no Date adapter by default, so the Moshi passed in needs one registered; without
   * it, this call throws when the adapter is constructed.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "hlsLinkExpiresTime")

  /**
   * Stored on the first fallback build so that later partial objects skip the reflective lookup;
   * volatile makes the stored value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<TextTrack>? = null

  /**
   * 31 equals the output length: 21 characters of prefix, 9 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("TextTrack").append(')')
  }

  override fun fromJson(reader: JsonReader): TextTrack {
    var active: Boolean? = null
    var hlsLink: String? = null
    var hlsLinkExpiresTime: Date? = null
    var language: String? = null
    var link: String? = null
    var uri: String? = null
    var name: String? = null
    var rawType: String? = null
    // Starts with all bits set; bit n is cleared when the key at index n is read, even when its
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 marks an unknown name, whose name and value are both skipped.
      when (reader.selectName(this.options)) {
        0 -> {
          active = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          hlsLink = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          hlsLinkExpiresTime = this.nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          language = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          link = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          uri = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          rawType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means the low eight bits are cleared, so every key was present. For example, JSON
    // with only active and type leaves 0xffffff7e, so the fallback gives the other six properties
    // their defaults.
    return if (mask0 == 0xffffff00.toInt()) {
      TextTrack(
          active = active,
          hlsLink = hlsLink,
          hlsLinkExpiresTime = hlsLinkExpiresTime,
          language = language,
          link = link,
          uri = uri,
          name = name,
          rawType = rawType
      )
    } else {
      // Eight property types, then the int mask and the marker type; the list must follow the
      // constructor's parameter order exactly, or the lookup fails.
      val constructorRef = this.constructorRef ?: TextTrack::class.java.getDeclaredConstructor(
          
              Boolean::class.javaObjectType,
              String::class.java,
              Date::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              
      ).also { this.constructorRef = it }
      // null goes in the marker slot; the mask passes on which properties were absent.
      constructorRef.newInstance(
          active, hlsLink, hlsLinkExpiresTime, language, link, uri, name, rawType, mask0, null
      )
    }
  }

  /**
   * Writes every property, including rawType under the key type, in the same order as the options
   * table.
   */
  override fun toJson(writer: JsonWriter, value_: TextTrack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    this.nullableBooleanAdapter.toJson(writer, value_.active)

    writer.name("hsl_link")
    this.nullableStringAdapter.toJson(writer, value_.hlsLink)

    writer.name("hlsLinkExpiresTime")
    this.nullableDateAdapter.toJson(writer, value_.hlsLinkExpiresTime)

    writer.name("language")
    this.nullableStringAdapter.toJson(writer, value_.language)

    writer.name("link")
    this.nullableStringAdapter.toJson(writer, value_.link)

    writer.name("uri")
    this.nullableStringAdapter.toJson(writer, value_.uri)

    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)

    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.rawType)

    writer.endObject()
  }
}
