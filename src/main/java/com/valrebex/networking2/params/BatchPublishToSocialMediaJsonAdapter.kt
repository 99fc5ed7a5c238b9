/*
 * Converts BatchPublishToSocialMedia to and from a JSON object with four optional post objects,
 * keyed "facebook", "youtube", "twitter" and "linkedin". fromJson reads whichever keys appear and
 * tracks in a bit mask which ones it saw. If all four were present, it calls the constructor
 * directly; otherwise it calls the constructor that applies the class's defaults for the missing
 * ones. That constructor is looked up by reflection once and cached. toJson writes all four keys
 * in a fixed order.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [BatchPublishToSocialMedia].
 */

internal class BatchPublishToSocialMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchPublishToSocialMedia>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "facebook",
        "youtube",
        "twitter",
        "linkedin"
    )

    /**
     * The last argument of each adapter lookup is a property name used in error messages; the JSON
     * key itself comes from options.
     */
    private val nullablePublishToFacebookPostAdapter: JsonAdapter<PublishToFacebookPost?> =
        moshi.adapter(
            PublishToFacebookPost::class.java,
            emptySet(),
            "facebook"
        )

    private val nullablePublishToYouTubePostAdapter: JsonAdapter<PublishToYouTubePost?> =
        moshi.adapter(
            PublishToYouTubePost::class.java,
            emptySet(),
            "youTube"
        )

    private val nullablePublishToTwitterPostAdapter: JsonAdapter<PublishToTwitterPost?> =
        moshi.adapter(
            PublishToTwitterPost::class.java,
            emptySet(),
            "twitter"
        )

    private val nullablePublishToLinkedInPostAdapter: JsonAdapter<PublishToLinkedInPost?> =
        moshi.adapter(
            PublishToLinkedInPost::class.java,
            emptySet(),
            "linkedIn"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may each look
     * it up before either stores it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BatchPublishToSocialMedia>? = null

    override fun fromJson(reader: JsonReader): BatchPublishToSocialMedia {
        var facebook: PublishToFacebookPost? = null
        var youTube: PublishToYouTubePost? = null
        var twitter: PublishToTwitterPost? = null
        var linkedIn: PublishToLinkedInPost? = null
        // All bits start set. Bits 1, 2, 4 and 8 are cleared as facebook, youtube, twitter and
        // linkedin are read, and a cleared bit means the value read is used instead of a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the class
                    // default rather than falling back to it.
                    facebook = nullablePublishToFacebookPostAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    youTube = nullablePublishToYouTubePostAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    twitter = nullablePublishToTwitterPostAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    linkedIn = nullablePublishToLinkedInPostAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 has exactly the low four bits clear, meaning every key appeared.
        return if (mask0 == -16) {
            BatchPublishToSocialMedia(facebook, youTube, twitter, linkedIn)
        } else {
            // Example: with only facebook and twitter present, the mask is -1 & ~1 & ~4 = -6. Bits
            // 2 and 8 stay set, so youTube and linkedIn take their defaults. The trailing Int and
            // marker parameter types select the defaults-applying constructor.
            val localConstructor: Constructor<BatchPublishToSocialMedia> =
                this.constructorRef ?: BatchPublishToSocialMedia::class.java.getDeclaredConstructor(
                    PublishToFacebookPost::class.java,
                    PublishToYouTubePost::class.java,
                    PublishToTwitterPost::class.java,
                    PublishToLinkedInPost::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                facebook,
                youTube,
                twitter,
                linkedIn,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchPublishToSocialMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("facebook")
        nullablePublishToFacebookPostAdapter.toJson(writer, value.facebook)
        writer.name("youtube")
        nullablePublishToYouTubePostAdapter.toJson(writer, value.youTube)
        writer.name("twitter")
        nullablePublishToTwitterPostAdapter.toJson(writer, value.twitter)
        writer.name("linkedin")
        nullablePublishToLinkedInPostAdapter.toJson(writer, value.linkedIn)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("BatchPublishToSocialMedia")
        append(')')
    }
}
