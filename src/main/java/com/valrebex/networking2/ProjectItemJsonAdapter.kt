/*
 * Converts ProjectItem to and from a JSON object with the keys "type", "folder" and "video",
 * handing each value to an adapter obtained from the given Moshi instance. fromJson accepts the
 * keys in any order and records in a bit mask which ones appeared. When every key appeared it
 * calls the plain constructor. Otherwise it uses Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef. toJson always writes all three keys, in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectItem>() {

    /**
     * selectName returns a key's position in this list, so the order here fixes the branch numbers
     * 0 to 2 in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "folder", "video")

    /**
     * The JSON key "type" fills the rawType property, not a property named type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rawType")

    private val nullableFolderAdapter: JsonAdapter<Folder?> = moshi.adapter(Folder::class.java, emptySet(), "folder")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "video")

    /**
     * Stays null until fromJson first needs the reflective path, then holds the constructor for
     * all later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectItem>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ProjectItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProjectItem {
        var rawType: String? = null
        var folder: Folder? = null
        var video: Video? = null
        // Starts with every bit set; each key read clears its own bit, so a bit still set at the
        // end means that property keeps its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    folder = nullableFolderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their value, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when the low three bits are all cleared, meaning every key was
        // seen, even with a JSON null value. Example: {"type":"folder"} leaves mask0 = 0xfffffffe,
        // so the folder and video bits stay set and the else branch runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            ProjectItem(
                rawType = rawType,
                folder = folder,
                video = video
            )
        } else {
            // Looks up the constructor that takes the three values, the int mask and a marker
            // argument; two threads racing here may each perform the lookup.
            val localConstructor: Constructor<ProjectItem> = this.constructorRef ?:
                @Suppress("UNCHECKED_CAST")
                (ProjectItem::class.java.getDeclaredConstructor(String::class.java, Folder::class.java,
                Video::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })

            // The trailing null fills the marker parameter; set bits in mask0 make the constructor
            // use defaults for those positions instead of the nulls passed.
            localConstructor.newInstance(
                rawType,
                folder,
                video,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProjectItem?) {
        // A null item is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        // Keys are written even when the value is null; whether that null is emitted depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.rawType)

        writer.name("folder")
        nullableFolderAdapter.toJson(writer, value_.folder)

        writer.name("video")
        nullableVideoAdapter.toJson(writer, value_.video)

        writer.endObject()
    }
}
