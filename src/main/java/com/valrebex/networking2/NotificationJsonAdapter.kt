/*
 * Converts a Notification to and from a JSON object with the keys "clip", "comment",
 * "created_time", "credit", "new", "seen", "type", "uri" and "user". Each key is handled by a
 * nested adapter taken from the Moshi instance at construction, so the values are parsed and
 * written by whatever adapters that Moshi provides. fromJson records in a bit mask which keys it
 * saw. If every key was present it calls the constructor directly; otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached across calls. toJson writes every property
 * back under the same keys.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * Option indices 0 to 8 follow this order and must stay aligned with the when branches in
     * fromJson and with the names written in toJson; note that "clip" fills video and "type" fills
     * rawType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clip", "comment",
            "created_time", "credit", "new", "seen", "type", "uri", "user")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
            emptySet(), "video")

    private val nullableCommentAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java,
            emptySet(), "comment")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createdTime")

    private val nullableCreditAdapter: JsonAdapter<Credit?> = moshi.adapter(Credit::class.java,
            emptySet(), "credit")

    /**
     * One adapter serves both "new" and "seen"; likewise the string adapter below serves both
     * "type" and "uri".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "new")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rawType")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
            emptySet(), "user")

    /**
     * Looked up on the first read that lacks a key and reused afterwards; concurrent first reads
     * may each do the lookup and store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Notification" + ")"

    public override fun fromJson(reader: JsonReader): Notification {
        var video: Video? = null
        var comment: Comment? = null
        var createdTime: Date? = null
        var credit: Credit? = null
        var new: Boolean? = null
        var seen: Boolean? = null
        var rawType: String? = null
        var uri: String? = null
        var user: User? = null
        // Starts with every bit set, and branch i clears bit i, so a bit still set marks a
        // parameter whose key never appeared and which the Kotlin default must fill. A key present
        // with a JSON null still clears its bit, so that property gets null rather than its
        // default; a repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    video = nullableVideoAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    comment = nullableCommentAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    createdTime = nullableDateAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    credit = nullableCreditAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    new = nullableBooleanAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    seen = nullableBooleanAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rawType = nullableStringAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    uri = nullableStringAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    user = nullableUserAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the nine low bits cleared, so this matches only when every key
        // was seen. Example: a body with only "seen" and "uri" clears bits 5 and 7, leaving
        // 0xffffff5f, so the reflective branch runs and the other seven parameters take their
        // defaults.
        if (mask0 == 0xfffffe00.toInt()) {
             // All parameters with defaults are set, invoke the constructor directly
            return Notification(
                video,
                comment,
                createdTime,
                credit,
                new,
                seen,
                rawType,
                uri,
                user
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Notification::class.java.getDeclaredConstructor(
                Video::class.java,
                Comment::class.java,
                Date::class.java,
                Credit::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                User::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // mask0 fills the Int parameter and tells the constructor which parameters to replace
            // with defaults; the final null fills the marker slot. Lookup failures and exceptions
            // thrown by the constructor propagate, the latter wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                video, 
                comment, 
                createdTime, 
                credit, 
                new, 
                seen, 
                rawType, 
                uri, 
                user,
                mask0, 
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Notification?) {
        // A null Notification is rejected rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in the same order as options. A writer that does not serialize
        // nulls can drop a key whose property is null, and a later fromJson then treats that key
        // as absent and applies its default.
        writer.beginObject()
        writer.name("clip")
        nullableVideoAdapter.toJson( writer, value_.video )
        writer.name("comment")
        nullableCommentAdapter.toJson( writer, value_.comment )
        writer.name("created_time")
        nullableDateAdapter.toJson( writer, value_.createdTime )
        writer.name("credit")
        nullableCreditAdapter.toJson( writer, value_.credit )
        writer.name("new")
        nullableBooleanAdapter.toJson( writer, value_.new )
        writer.name("seen")
        nullableBooleanAdapter.toJson( writer, value_.seen )
        writer.name("type")
        nullableStringAdapter.toJson( writer, value_.rawType )
        writer.name("uri")
        nullableStringAdapter.toJson( writer, value_.uri )
        writer.name("user")
        nullableUserAdapter.toJson( writer, value_.user )
        writer.endObject()
    }
}
