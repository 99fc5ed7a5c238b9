/*
 * Converts LiveChatConfiguration values to and from JSON objects with seven snake_case string
 * keys, and reads and writes every property through one nullable String adapter. fromJson clears
 * one bit of a mask for each key it meets. If all seven keys were seen, it calls the plain
 * constructor. Otherwise it reflectively calls a constructor that takes the mask, so properties
 * whose bits stay set get their defaults. That constructor is looked up once and cached in a
 * volatile field shared by all later calls.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] responsible for serializing and deserializing [LiveChatConfiguration]s.
 */
class LiveChatConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatConfiguration>() {

    /**
     * The index selectName returns is the position in this list, so the order must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "api_key",
        "app_id",
        "auth_domain",
        "database_url",
        "messaging_sender_id",
        "project_id",
        "storage_bucket",
    )

    /**
     * All seven properties are String?, so this one adapter serves every key.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "apiKey")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LiveChatConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveChatConfiguration {
        var apiKey: String? = null
        var appId: String? = null
        var authDomain: String? = null
        var databaseUrl: String? = null
        var messagingSenderId: String? = null
        var projectId: String? = null
        var storageBucket: String? = null
        // Starts with all bits set, and each key read clears its own bit, from bit 0 for api_key
        // to bit 6 for storage_bucket. An explicit JSON null still clears the bit, so null
        // replaces the default rather than falling back to it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    authDomain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    databaseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    messagingSenderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    projectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    storageBucket = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values so that the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven bits clear leaves 0xFFFFFF80. If only api_key and app_id came in, the mask is
        // 0xFFFFFFFC, and bits 2 to 6 select defaults for the other five.
        return if (mask0 == 0xFFFFFF80.toInt()) {
            LiveChatConfiguration(
                apiKey = apiKey,
                appId = appId,
                authDomain = authDomain,
                databaseUrl = databaseUrl,
                messagingSenderId = messagingSenderId,
                projectId = projectId,
                storageBucket = storageBucket,
            )
        } else {
            // This signature is the seven strings followed by the int mask and the marker type
            // that Kotlin uses for calls with default arguments.
            val localConstructor: Constructor<LiveChatConfiguration> = this.constructorRef
                ?: LiveChatConfiguration::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Two threads may race here, but that only repeats the lookup, and both end
                    // with an equal constructor.
                    this.constructorRef = it
                }
            // The null fills the marker slot, and the mask tells which arguments to ignore.
            localConstructor.newInstance(
                apiKey,
                appId,
                authDomain,
                databaseUrl,
                messagingSenderId,
                projectId,
                storageBucket,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatConfiguration?) {
        if (value_ == null) {
            // A null value is rejected here rather than written, so callers that need null must
            // wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever their values.
        writer.beginObject()
        writer.name("api_key")
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("auth_domain")
        nullableStringAdapter.toJson(writer, value_.authDomain)
        writer.name("database_url")
        nullableStringAdapter.toJson(writer, value_.databaseUrl)
        writer.name("messaging_sender_id")
        nullableStringAdapter.toJson(writer, value_.messagingSenderId)
        writer.name("project_id")
        nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("storage_bucket")
        nullableStringAdapter.toJson(writer, value_.storageBucket)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to other threads that call
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<LiveChatConfiguration>? = null
}
