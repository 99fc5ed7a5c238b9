/*
 * Gson maps an event JSON object onto EventResponse, with its location and schedule held in the
 * nested Geo and Date classes. Every value is kept as the raw string sent, without parsing.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class EventResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("banner") val banner: String,
    @SerializedName("image") val image: String,
    @SerializedName("geo") val geo: Geo,
    @SerializedName("date") val date: Date,
    @SerializedName("price") val price: String
) {

    /**
     * Latitude and longitude stay strings, so numeric use needs conversion first.
     */
    data class Geo(
        @SerializedName("country") val country: String,
        @SerializedName("city") val city: String,
        @SerializedName("formatted_address") val formattedAddress: String,
        @SerializedName("geo_lat") val geoLat: String,
        @SerializedName("geo_long") val geoLong: String
    )

    /**
     * Dates and times arrive as separate strings, so combining them is left to callers.
     */
    data class Date(
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("end_time") val endTime: String
    )
}
