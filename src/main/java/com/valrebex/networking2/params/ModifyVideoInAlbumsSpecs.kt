/*
 * Holds the album removals and additions sent under the "remove" and "add" keys. As sets of data
 * classes, they drop equal duplicate entries.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyVideoInAlbumsSpecs(
    @Json(name = "remove") val removeVideoSet: Set<RemoveVideoFromAlbum>? = null,
    @Json(name = "add") val addVideoSet: Set<AddVideoToAlbum>? = null
)
