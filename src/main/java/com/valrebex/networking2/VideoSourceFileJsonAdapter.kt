/*
 * Converts VideoSourceFile to and from a JSON object with twelve keys, some of which map to
 * differently named properties, such as quality to videoQuality and type to rawType. fromJson
 * reads the keys in any order through shared Moshi adapters for Date, Int, Long, String and
 * VideoLog, and marks each key it sees by clearing one bit in mask0. It uses the plain constructor
 * only when all twelve keys were present; otherwise a cached reflective default-argument
 * constructor fills in the rest. toJson writes all twelve keys in the same order as the options
 * list.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class VideoSourceFileJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSourceFile>() {
    /**
     * Index i in this list is the value selectName returns for that key and matches mask bit 1 shl
     * i. For example, "size" is index 8 and clears bit 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_time",
            "expires",
            "fps",
            "height",
            "link",
            "log",
            "md5",
            "quality",
            "size",
            "source_link",
            "type",
            "width")

    /**
     * One adapter serves both created_time and expires; the date format is whatever the Moshi
     * instance's Date adapter uses.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "createdTime")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can return null; fps,
     * height and width share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "fps")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "link")

    private val nullableVideoLogAdapter: JsonAdapter<VideoLog?> = moshi.adapter(VideoLog::class.java,
            emptySet(), "log")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "size")

    /**
     * Holds the reflective constructor after its first lookup, so later partial objects skip
     * getDeclaredConstructor; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSourceFile>? = null

    override fun toString(): String {
        // 37 is the exact length: a 21-character prefix, the 15-character type name and one
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("VideoSourceFile")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoSourceFile {
        var createdTime: Date?
        var expires: Date?
        var fps: Int?
        var height: Int?
        var link: String?
        var log: VideoLog?
        var md5: String?
        var videoQuality: String?
        var size: Long?
        var sourceLink: String?
        var rawType: String?
        var width: Int?
        var mask0 = -1

        reader.beginObject()
        createdTime = null
        expires = null
        fps = null
        height = null
        link = null
        log = null
        md5 = null
        videoQuality = null
        size = null
        sourceLink = null
        rawType = null
        width = null

        while (reader.hasNext()) {
            // Unknown keys return -1, and skipName then skipValue discard the whole pair,
            // including any nested object or array.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdTime = this.nullableDateAdapter.fromJson(reader)
                    // Bits are cleared when a key is present, not when its value is non-null, so a
                    // key sent as null still counts as supplied and overrides any default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    expires = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fps = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    height = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    log = this.nullableVideoLogAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    md5 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    videoQuality = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    size = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    sourceLink = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    rawType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    width = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has exactly the low 12 bits clear, one per key, so it matches only when every
        // key appeared.
        return if (mask0 == 0xfffff000.toInt()) {
            VideoSourceFile(createdTime,
                    expires,
                    fps,
                    height,
                    link,
                    log,
                    md5,
                    videoQuality,
                    size,
                    sourceLink,
                    rawType,
                    width)
        } else {
            // The lookup signature lists the twelve property types boxed, then a primitive int
            // mask and the default-constructor marker. It must stay in step with VideoSourceFile's
            // parameter order.
            val localConstructor: Constructor<VideoSourceFile> = this.constructorRef ?: VideoSourceFile::class.java.getDeclaredConstructor(Date::class.java, Date::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, VideoLog::class.java, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For a body containing only link and width, mask0 ends with bits 4 and 11 clear and
            // the other ten set, so those ten parameters take their defaults; null is passed for
            // the marker.
            localConstructor.newInstance(createdTime, expires, fps, height, link, log, md5, videoQuality, size, sourceLink, rawType, width, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoSourceFile?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() is the way to
        // serialize a nullable VideoSourceFile.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("created_time")
        this.nullableDateAdapter.toJson(writer, value_.createdTime)
        writer.name("expires")
        this.nullableDateAdapter.toJson(writer, value_.expires)
        writer.name("fps")
        this.nullableIntAdapter.toJson(writer, value_.fps)
        writer.name("height")
        this.nullableIntAdapter.toJson(writer, value_.height)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("log")
        this.nullableVideoLogAdapter.toJson(writer, value_.log)
        writer.name("md5")
        this.nullableStringAdapter.toJson(writer, value_.md5)
        // videoQuality is written under the key quality so that fromJson reads it back into the
        // same property; likewise rawType goes under type.
        writer.name("quality")
        this.nullableStringAdapter.toJson(writer, value_.videoQuality)
        writer.name("size")
        this.nullableLongAdapter.toJson(writer, value_.size)
        writer.name("source_link")
        this.nullableStringAdapter.toJson(writer, value_.sourceLink)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.rawType)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
