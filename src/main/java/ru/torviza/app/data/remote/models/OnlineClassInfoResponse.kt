/*
 * Gson model of one online class's details, with prices kept as raw strings. The nested Duration,
 * Instructor and Course types decode the nested JSON objects and the courses array.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Duration and instructor are nullable, so callers must handle either being absent.
 */
data class OnlineClassInfoResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String,
    @SerializedName("regular_price") val regularPrice: String,
    @SerializedName("sale_price") val salePrice: String,
    @SerializedName("price") val price: String,
    @SerializedName("started_users") val startedUsers: Int,
    @SerializedName("duration") val duration: Duration?,
    @SerializedName("count_objects") val countObjects: Int,
    @SerializedName("description") val description: String,
    @SerializedName("instructor") val instructor: Instructor?,
    @SerializedName("courses") val courses: ArrayList<Course> = arrayListOf(),
    @SerializedName("has_purchased") val hasPurchased: Boolean
) {

    /**
     * Length is split into separate day, hour and minute counts rather than one total.
     */
    data class Duration(
        @SerializedName("days") val days: Int,
        @SerializedName("hours") val hours: Int,
        @SerializedName("minutes") val minutes: Int
    )

    data class Instructor(
        @SerializedName("name") val name: String,
        @SerializedName("specialization") val specialization: String,
        @SerializedName("description") val description: String,
        @SerializedName("avatar") val avatar: String
    )

    /**
     * Unlike the outer class id, a course id is decoded as a String.
     */
    data class Course(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String
    )
}
