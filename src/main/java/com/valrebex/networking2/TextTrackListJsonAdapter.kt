/*
 * Converts between JSON objects and TextTrackList values with Moshi. fromJson matches each key
 * against options, reads it through one of three delegate adapters, and records in mask0 which of
 * the six fields appeared. It then builds the object directly, or through a cached
 * default-argument constructor when a key was missing. toJson writes all six fields in a fixed
 * order.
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
 * [JsonAdapter] for [TextTrackList].
 * This file is generated from its obtained model class.
 * GENERATED CODE, DO NOT MODIFY.
 */
class TextTrackListJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrackList>() {

    /**
     * The key order fixes the indices that selectName returns (total is 0, filtered_total is 5).
     * The when branches and the mask bits 0x1 to 0x20 in fromJson depend on these indices.
     */
    private val options = JsonReader.Options
        .of("total", "page", "per_page", "paging", "data", "filtered_total")

    /**
     * Serves all four integer fields, not only total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total"
    )

    private val nullablePagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    private val nullableListOfTextTrackAdapter: JsonAdapter<List<TextTrack>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextTrack::class.java),
            emptySet(),
            "data"
        )

    /**
     * Set on the first read that lacks a key and reused afterwards, so the reflective lookup runs
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrackList>? = null

    /**
     * 35 is the exact result length: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TextTrackList").append(')')
    }

    override fun fromJson(reader: JsonReader): TextTrackList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<TextTrack>? = null
        var filteredTotal: Int? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks an
        // absent key. A key with a JSON null still clears its bit, and a duplicate key overwrites
        // the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    page = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    data = nullableListOfTextTrackAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Runs after skipName drops the unmatched key, and discards the whole value,
                    // including any nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, which means every key appeared. For example,
        // {"total":5,"data":[]} leaves mask0 at -18, so the else branch runs.
        if (mask0 == -64) {
            return TextTrackList(
                total = total,
                page = page,
                perPage = perPage,
                paging = paging,
                data = data,
                filteredTotal = filteredTotal
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the six fields, then an int
            // bitmask, then a marker.
            val localConstructor: Constructor<TextTrackList> = this.constructorRef ?: TextTrackList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Paging::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Each set bit makes that constructor use the declared default instead of the passed
            // null. With -18, those are page, perPage, paging and filteredTotal.
            return localConstructor.newInstance(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextTrackList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written even for null values, and the writer's serializeNulls setting decides
        // whether such a name is kept.
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)

        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)

        writer.name("per_page")
        nullableIntAdapter.toJson(writer, value_.perPage)

        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)

        writer.name("data")
        nullableListOfTextTrackAdapter.toJson(writer, value_.data)

        writer.name("filtered_total")
        nullableIntAdapter.toJson(writer, value_.filteredTotal)

        writer.endObject()
    }
}
