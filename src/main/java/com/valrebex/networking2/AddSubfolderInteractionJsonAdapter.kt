/*
 * Converts AddSubfolderInteraction to and from a JSON object with five snake_case keys, each
 * mapped to a nullable property. fromJson reads keys in any order, skips unknown ones and tracks
 * in mask0 which of the five appeared. That mask decides which constructor is used at the end. The
 * Boolean and String adapters are each shared by two properties, and toJson writes all five keys
 * in a fixed order.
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
 * Generated Moshi adapter class for [AddSubfolderInteraction].
 */
@Suppress(
    "SpellCheckingInspection",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantNullableReturnType",
    "LocalVariableName",
    "LongLine",
)
public class AddSubfolderInteractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddSubfolderInteraction>() {
  /**
   * Positions 0 to 4 are the selectName results handled in fromJson, so reordering these names
   * means renumbering the branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_add_subfolders",
      "content_type", "subfolder_depth_limit_reached", "options", "uri")

  /**
   * Serves both can_add_subfolders and subfolder_depth_limit_reached.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canAddSubfolders")

  /**
   * Shared by content_type and uri.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<AddSubfolderInteraction>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddSubfolderInteraction")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): AddSubfolderInteraction? {
    var canAddSubfolders: Boolean? = null
    var contentType: String? = null
    var subfolderDepthLimitReached: Boolean? = null
    var options: List<String>? = null
    var uri: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Qualified because the local variable options declared above shadows the field of the same
      // name.
      when (reader.selectName(this@AddSubfolderInteractionJsonAdapter.options)) {
        0 -> {
          canAddSubfolders = nullableBooleanAdapter.fromJson(reader)
          // Bit n stands for the property at option index n; here it is bit 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subfolderDepthLimitReached = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          uri = nullableStringAdapter.fromJson(reader)
          // Bit 4 is for uri; once all five keys have been seen, mask0 is -1 with its low five
          // bits cleared, which is -32.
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
    // Any missing key leaves its bit set; for example, without "options" mask0 is -24, and the
    // reflective path passes -24 so only options takes its default.
    return if (mask0 == -32) {
      AddSubfolderInteraction(
        canAddSubfolders = canAddSubfolders,
        contentType = contentType,
        subfolderDepthLimitReached = subfolderDepthLimitReached,
        options = options,
        uri = uri,
      )
    } else {
      // Parameter types must match the synthetic default constructor exactly: boxed
      // java.lang.Boolean for the nullable Booleans, then the mask int and the marker, which is
      // passed as null in newInstance.
      val localConstructor: Constructor<AddSubfolderInteraction> = this.constructorRef ?:
          AddSubfolderInteraction::class.java.getDeclaredConstructor(
          java.lang.Boolean::class.java, String::class.java, java.lang.Boolean::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          canAddSubfolders,
          contentType,
          subfolderDepthLimitReached,
          options,
          uri,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AddSubfolderInteraction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_add_subfolders")
    nullableBooleanAdapter.toJson(writer, value_.canAddSubfolders)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("subfolder_depth_limit_reached")
    nullableBooleanAdapter.toJson(writer, value_.subfolderDepthLimitReached)
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }
}
