/*
 * Gson model of one order entry. SerializedName maps the snake_case JSON keys onto the properties,
 * but type has no annotation and is declared var, so it can be reassigned.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class MyOnlineResponse(
    @SerializedName("name") val name: String,
    @SerializedName("order_product_id") val orderProductId: Int,
    @SerializedName("real_product_id") val realProductId: String,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("order_date") val orderDate: String,
    var type: Type,
    @SerializedName("drip_feed") val dripFeed: Boolean,
    @SerializedName("sectionwise") val sectionwise: Boolean
) {
    /**
     * Gson matches enum constants by their exact names, CLASS or COURSE.
     */
    enum class Type {
        CLASS,
        COURSE
    }
}
