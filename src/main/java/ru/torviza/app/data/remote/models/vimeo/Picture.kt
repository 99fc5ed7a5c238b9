/*
 * Gson reads "base_link" as a string and parses "uri" into a java.net.URI value.
 */
package ru.torviza.app.data.remote.models.vimeo

import com.google.gson.annotations.SerializedName

import java.net.URI

data class Picture(
    @SerializedName("base_link")
    val base_link: String,

    @SerializedName("uri")
    val uri: URI
)
