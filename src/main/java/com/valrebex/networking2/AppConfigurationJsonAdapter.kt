/*
 * Reads and writes AppConfiguration as a JSON object with four nested sections, each decoded by
 * its own Moshi adapter and each allowed to be null. fromJson tracks which keys appeared in a
 * bitmask. When all four appeared it calls the constructor directly; otherwise it passes the mask
 * to the Kotlin synthetic defaults constructor, which is looked up reflectively once and kept in
 * constructorRef. toJson emits the sections in options order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("MagicNumber")
class AppConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfiguration>() {
    /**
     * The index order matches the when branches in fromJson and bit positions 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "api",
        "facebook",
        "features",
        "live",
    )

    /**
     * Each section's adapter is resolved from the Moshi instance once, when this adapter is built.
     */
    private val nullableApiConfigurationAdapter: JsonAdapter<ApiConfiguration?> =
        moshi.adapter(
            ApiConfiguration::class.java,
            emptySet(),
            "api",
        )

    private val nullableFacebookConfigurationAdapter: JsonAdapter<FacebookConfiguration?> =
        moshi.adapter(
            FacebookConfiguration::class.java,
            emptySet(),
            "facebook",
        )

    private val nullableFeaturesConfigurationAdapter: JsonAdapter<FeaturesConfiguration?> =
        moshi.adapter(
            FeaturesConfiguration::class.java,
            emptySet(),
            "features",
        )

    private val nullableLiveConfigurationAdapter: JsonAdapter<LiveConfiguration?> =
        moshi.adapter(
            LiveConfiguration::class.java,
            emptySet(),
            "live",
        )

    /**
     * Holds the reflected constructor after the first object that lacks a key; being volatile, it
     * becomes visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfiguration>? = null

    /**
     * This is 21 + 16 + 1 characters, so a capacity of 38 fits the result exactly.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(")
        append("AppConfiguration")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AppConfiguration {
        var masked: Int

        var api: ApiConfiguration? = null
        var facebook: FacebookConfiguration? = null
        var features: FeaturesConfiguration? = null
        var live: LiveConfiguration? = null

        // A cleared bit marks a section that was present, even when its value was null.
        masked = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    api = nullableApiConfigurationAdapter.fromJson(reader)
                    masked = masked and 0b1.inv()
                }
                1 -> {
                    facebook = nullableFacebookConfigurationAdapter.fromJson(reader)
                    masked = masked and 0b10.inv()
                }
                2 -> {
                    features = nullableFeaturesConfigurationAdapter.fromJson(reader)
                    masked = masked and 0b100.inv()
                }
                3 -> {
                    live = nullableLiveConfigurationAdapter.fromJson(reader)
                    masked = masked and 0b1000.inv()
                }
            }
        }
        reader.endObject()

        // We return immediately if all parameters have been initialized.
        if (masked == 0xfffffff0.toInt()) {
            return AppConfiguration(
                api = api,
                facebook = facebook,
                features = features,
                live = live,
            )
        }

        var localConstructor = constructorRef

        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor: the four section types,
            // then the Int mask, then the marker class.
            localConstructor = AppConfiguration::class.java.getDeclaredConstructor(
                ApiConfiguration::class.java,
                FacebookConfiguration::class.java,
                FeaturesConfiguration::class.java,
                LiveConfiguration::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )

            constructorRef = localConstructor
        }

        // null goes in the marker slot; set mask bits tell the constructor which parameters take
        // defaults.
        return localConstructor.newInstance(
            api,
            facebook,
            features,
            live,
            masked,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfiguration?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // A null section is written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        writer.beginObject()

        writer.name("api")
        nullableApiConfigurationAdapter.toJson(writer, value_.api)

        writer.name("facebook")
        nullableFacebookConfigurationAdapter.toJson(writer, value_.facebook)

        writer.name("features")
        nullableFeaturesConfigurationAdapter.toJson(writer, value_.features)

        writer.name("live")
        nullableLiveConfigurationAdapter.toJson(writer, value_.live)

        writer.endObject()
    }
}
