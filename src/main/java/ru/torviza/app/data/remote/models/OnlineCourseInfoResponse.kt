/*
 * The detail of one online course: the list fields plus a description and an instructor, with
 * duration and instructor both nullable and typed by OnlineClassInfoResponse's nested classes.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class OnlineCourseInfoResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String,
    @SerializedName("price") val price: String,
    @SerializedName("duration") val duration: OnlineClassInfoResponse.Duration?,
    @SerializedName("count_objects") val countObjects: Int,
    @SerializedName("description") val description: String,
    @SerializedName("instructor") val instructor: OnlineClassInfoResponse.Instructor?,
    @SerializedName("has_purchased") val hasPurchased: Boolean
)
