/*
 * Converts TeamOwnerConnection objects to and from JSON objects with the keys options, uri,
 * display_name, invites_remaining and total. fromJson matches each key against a prebuilt options
 * table and reads it with a shared nullable list, string or int adapter. It also clears one bit of
 * a mask for each key it finds. When all five keys were seen, it calls the normal constructor.
 * Otherwise it looks up the defaults constructor by reflection once, caches it, and passes the
 * mask so that absent properties take their declared defaults. toJson writes the five keys in a
 * fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class TeamOwnerConnection (
 *   val options: List<String>?,
 *   val uri: String?,
 *   val displayName: String?,
 *   val invitesRemaining: Int?,
 *   val total: Int?
 * )
 * ```
 */
class TeamOwnerConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamOwnerConnection>() {

  /**
   * The order matters here: selectName returns the index of the matching name, and fromJson's when
   * branches 0 to 4 depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "options",
      "uri",
      "display_name",
      "invites_remaining",
      "total"
  )

  /**
   * The last argument gives Moshi the field name to use in its error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  /**
   * One string adapter serves both uri and display_name, even though it was requested under the
   * uri name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uri")

  /**
   * Uses the boxed Int type so that JSON null reads as null; invites_remaining and total share
   * this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "invitesRemaining")

  /**
   * Set after the first fallback build, so getDeclaredConstructor runs only once; volatile makes
   * the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TeamOwnerConnection>? = null

  /**
   * The capacity of 41 is exactly the output length: 21 characters of prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TeamOwnerConnection").append(')')
  }

  override fun fromJson(reader: JsonReader): TeamOwnerConnection {
    var options_: List<String>? = null
    var uri: String? = null
    var displayName: String? = null
    var invitesRemaining: Int? = null
    var total: Int? = null
    // All bits start set, and each key read clears its bit, so a key present with a JSON null
    // still counts as supplied and overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          options_ = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          uri = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          displayName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          invitesRemaining = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          total = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Names not in the options table come back as -1 and are skipped along with their
          // values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, that is, every key appeared. For example, JSON
    // holding only uri and total gives 0xffffffed, so the fallback runs with the bits for options,
    // displayName and invitesRemaining still set.
    return if (mask0 == 0xffffffe0.toInt()) {
      TeamOwnerConnection(
          options = options_,
          uri = uri,
          displayName = displayName,
          invitesRemaining = invitesRemaining,
          total = total
      )
    } else {
      // The parameter types list the five properties, then the int mask and the constructor
      // marker; this order must match the constructor's signature, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val constructorRef = this.constructorRef ?: TeamOwnerConnection::class.java.getDeclaredConstructor(
          
              List::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              
      ).also { this.constructorRef = it }
      // The trailing null fills the marker slot, and the set bits of the mask tell the constructor
      // which arguments to replace with their declared defaults.
      constructorRef.newInstance(
          options_, uri, displayName, invitesRemaining, total, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeamOwnerConnection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in a fixed order, and null properties go through the nullable adapters;
    // whether a null then appears in the output depends on the writer's serializeNulls setting.
    writer.name("options")
    this.nullableListOfStringAdapter.toJson(writer, value_.options)

    writer.name("uri")
    this.nullableStringAdapter.toJson(writer, value_.uri)

    writer.name("display_name")
    this.nullableStringAdapter.toJson(writer, value_.displayName)

    writer.name("invites_remaining")
    this.nullableIntAdapter.toJson(writer, value_.invitesRemaining)

    writer.name("total")
    this.nullableIntAdapter.toJson(writer, value_.total)

    writer.endObject()
  }
}
