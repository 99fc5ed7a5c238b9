/*
 * Gson maps the "link" and "rendition" JSON keys of each file entry onto two string properties.
 */
package ru.torviza.app.data.remote.models.vimeo

import com.google.gson.annotations.SerializedName

data class FilesItem(
    @SerializedName("link")
    val link: String,

    @SerializedName("rendition")
    val rendition: String
)
