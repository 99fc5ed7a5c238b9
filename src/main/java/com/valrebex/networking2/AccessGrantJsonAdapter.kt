/*
 * Reads and writes the JSON form of AccessGrant, mapping the keys "folder" and "permission_policy"
 * to its two nullable properties through adapters taken from the Moshi instance. fromJson records
 * in a bit mask which keys appeared. When both did, it calls the primary constructor; otherwise it
 * calls a reflectively found Kotlin default-argument constructor that fills in the absent ones.
 * toJson always writes both keys in the same fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter class for [AccessGrant].
 */
@Suppress(
    "SpellCheckingInspection",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantNullableReturnType",
    "LocalVariableName",
    "LongLine",
)
public class AccessGrantJsonAdapter(moshi: Moshi) : JsonAdapter<AccessGrant>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is folder, 1 is
   * permission_policy.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("folder", "permission_policy")

  private val nullableFolderAdapter: JsonAdapter<Folder?> = moshi.adapter(Folder::class.java, emptySet(), "folder")

  private val nullablePermissionPolicyAdapter: JsonAdapter<PermissionPolicy?> =
      moshi.adapter(PermissionPolicy::class.java, emptySet(), "permissionPolicy")

  /**
   * Looked up on first use and cached; a concurrent first call only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccessGrant>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccessGrant").append(')')
  }

  public override fun fromJson(reader: JsonReader): AccessGrant? {
    var folder: Folder? = null
    var permissionPolicy: PermissionPolicy? = null
    // All bits start set, meaning "use default"; each key found clears its bit, even when its JSON
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          folder = nullableFolderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          permissionPolicy = nullablePermissionPolicyAdapter.fromJson(reader)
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
    // -4 is -1 with bits 0 and 1 cleared, so both keys were present; if only "folder" came, mask0
    // is -2 and the reflective branch runs.
    return if (mask0 == -4) {
      AccessGrant(
        folder = folder,
        permissionPolicy = permissionPolicy,
      )
    } else {
      val localConstructor: Constructor<AccessGrant> = this.constructorRef ?:
          AccessGrant::class.java.getDeclaredConstructor(Folder::class.java, PermissionPolicy::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          folder,
          permissionPolicy,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AccessGrant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("folder")
    nullableFolderAdapter.toJson(writer, value_.folder)
    writer.name("permission_policy")
    nullablePermissionPolicyAdapter.toJson(writer, value_.permissionPolicy)
    writer.endObject()
  }
}
