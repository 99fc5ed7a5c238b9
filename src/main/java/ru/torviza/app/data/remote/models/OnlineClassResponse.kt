/*
 * One online class in a list as gson maps it: id, title, image, a price kept as text, two counts
 * and whether it was purchased.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class OnlineClassResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("price") val price: String,
    @SerializedName("title") val title: String,
    @SerializedName("count_objects") val countObjects: Int,
    @SerializedName("started_users") val startedUsers: Int,
    @SerializedName("has_purchased") val hasPurchased: Boolean
)
