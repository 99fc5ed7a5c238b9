/*
 * Converts VideosTvodItemConnection to and from a JSON object with six optional keys. fromJson
 * matches each key by its position in options, keeps the value in a local, and clears one bit of a
 * mask. When the object ends, the mask shows which keys never appeared. If all six appeared, the
 * plain constructor is called; otherwise a reflectively found constructor receives the mask so the
 * absent properties take their defaults. toJson writes the same six keys in the same order.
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
 * Generated JsonAdapter for [VideosTvodItemConnection]
 */
public class VideosTvodItemConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<VideosTvodItemConnection>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of(
        "extra_total",
        "main_total",
        "options",
        "total",
        "uri",
        "viewable_total"
    )

    /**
     * One adapter serves all four Int fields, and a JSON null yields null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "extraTotal"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "options"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uri"
    )

    @Volatile
    private var constructorRef: Constructor<VideosTvodItemConnection>? = null

    override fun toString(): String {
        // 46 is the exact result length: 21 prefix characters, 24 for the class name and the
        // closing parenthesis.
        val builder = StringBuilder(46)
        builder.append("GeneratedJsonAdapter(").append("VideosTvodItemConnection").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): VideosTvodItemConnection {
        var extraTotal: Int? = null
        var mainTotal: Int? = null
        var options: List<String>? = null
        var total: Int? = null
        var uri: String? = null
        var viewableTotal: Int? = null
        // Starts with every bit set, and each key read clears its own bit, from 0x1 for
        // extra_total up to 0x20 for viewable_total, so a key given as JSON null still counts as
        // present.
        var mask0: Int = -1
        reader.beginObject()
            while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> { extraTotal = this.nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000001.inv()
                }
                1 -> { mainTotal = this.nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000002.inv()
                }
                2 -> { options = this.nullableListOfStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000004.inv()
                }
                3 -> { total = this.nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000008.inv()
                }
                4 -> { uri = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000010.inv()
                }
                5 -> { viewableTotal = this.nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are consumed so the reader sits at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every key was seen. If only uri
        // was absent, bit 0x10 stays set and the mask is 0xFFFFFFD0, so control falls through to
        // the reflective path.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return VideosTvodItemConnection(
                extraTotal = extraTotal,
                mainTotal = mainTotal,
                options = options,
                total = total,
                uri = uri,
                viewableTotal = viewableTotal
            )
        }
        // The parameter list is the six properties, then the Int mask and the default-constructor
        // marker, for which null is passed below.
        val localConstructor: Constructor<VideosTvodItemConnection> = constructorRef ?:
            VideosTvodItemConnection::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            extraTotal,
            mainTotal,
            options,
            total,
            uri,
            viewableTotal,
            mask0,
            null
        )
    }

    /**
     * Every property is written even when null; whether null entries reach the output depends on
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: VideosTvodItemConnection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("extra_total")
        this.nullableIntAdapter.toJson(writer, value_.extraTotal)
        writer.name("main_total")
        this.nullableIntAdapter.toJson(writer, value_.mainTotal)
        writer.name("options")
        this.nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.name("total")
        this.nullableIntAdapter.toJson(writer, value_.total)
        writer.name("uri")
        this.nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("viewable_total")
        this.nullableIntAdapter.toJson(writer, value_.viewableTotal)
        writer.endObject()
    }
}
