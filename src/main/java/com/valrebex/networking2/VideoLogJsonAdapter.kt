/*
 * Converts VideoLog to and from a JSON object with a single "play" key, reading its value with a
 * nullable string adapter from Moshi. If the key is missing, a cached reflected constructor
 * receives the bitmask so the class default is used, and an explicit null is kept as null.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoLog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("play")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "play")

  /**
   * Filled on the first read that lacks "play", then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLog>? = null

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("VideoLog").append(')') }

  public override fun fromJson(reader: JsonReader): VideoLog? {
    var play: String? = null
    // Reading "play" clears bit 0, giving 0xfffffffe; if the mask stays -1, bit 0 stays set and
    // the property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          play = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return VideoLog(
        play,
      )
    } else {
      // The property was absent; the synthetic constructor applies its default.
      val localConstructor: Constructor<VideoLog> = this.constructorRef ?: VideoLog::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(play,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VideoLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("play")
    nullableStringAdapter.toJson(writer, value_.play)
    writer.endObject()
  }
}
