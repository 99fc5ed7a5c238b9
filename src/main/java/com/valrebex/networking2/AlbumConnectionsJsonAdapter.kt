/*
 * Maps AlbumConnections to a JSON object with the keys "videos" and "available_videos", each
 * holding a BasicConnection that may be null. fromJson notes in mask0 which keys were read. It
 * calls the primary constructor when both appear, and otherwise a cached reflective
 * default-argument constructor that supplies defaults for the rest. toJson writes both keys every
 * time.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter class for [AlbumConnections].
 */
@Suppress(
    "SpellCheckingInspection",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantNullableReturnType",
    "LocalVariableName",
    "LongLine",
)
public class AlbumConnectionsJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumConnections>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos", "available_videos")

  /**
   * One adapter covers both properties since they share the BasicConnection type.
   */
  private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
      moshi.adapter(BasicConnection::class.java, emptySet(), "videos")

  @Volatile
  private var constructorRef: Constructor<AlbumConnections>? = null

  /**
   * 38 is the exact length of the resulting text, so the builder never grows.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AlbumConnections").append(')')
  }

  public override fun fromJson(reader: JsonReader): AlbumConnections? {
    var videos: BasicConnection? = null
    var availableVideos: BasicConnection? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videos = nullableBasicConnectionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          availableVideos = nullableBasicConnectionAdapter.fromJson(reader)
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
    // -4 means bits 0 and 1 were both cleared; a payload with only "available_videos" gives -3, so
    // videos falls back to its default.
    return if (mask0 == -4) {
      AlbumConnections(
        videos = videos,
        availableVideos = availableVideos,
      )
    } else {
      // Cached after the first lookup, so reflection usually runs once per adapter instance.
      val localConstructor: Constructor<AlbumConnections> = this.constructorRef ?:
          AlbumConnections::class.java.getDeclaredConstructor(BasicConnection::class.java,
          BasicConnection::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          videos,
          availableVideos,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; callers wanting JSON null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AlbumConnections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    nullableBasicConnectionAdapter.toJson(writer, value_.videos)
    writer.name("available_videos")
    nullableBasicConnectionAdapter.toJson(writer, value_.availableVideos)
    writer.endObject()
  }
}
