/*
 * Gson fills files and pictures from the matching keys; the empty-list default for files applies
 * only when Kotlin code builds the class.
 */
package ru.torviza.app.data.remote.models.vimeo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VimeoResponse(
    @SerializedName("files")
    val files: List<FilesItem> = ArrayList<FilesItem>(),

    @SerializedName("pictures")
    val pictures: Picture
)
