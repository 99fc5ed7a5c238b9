/*
 * Names a video by its uri, with an optional album position.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddVideoToAlbum(
    val uri: String,
    val position: Int?
)
