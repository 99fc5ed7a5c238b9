/*
 * One request body for publishing to up to four networks. The youtube and linkedin keys map
 * through @Json, and Moshi leaves null posts out by default.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchPublishToSocialMedia(
    val facebook: PublishToFacebookPost? = null,
    @Json(name = "youtube") val youTube: PublishToYouTubePost? = null,
    val twitter: PublishToTwitterPost? = null,
    @Json(name = "linkedin") val linkedIn: PublishToLinkedInPost? = null
)
