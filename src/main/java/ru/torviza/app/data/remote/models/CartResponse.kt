/*
 * The cart as gson maps it: its items, each with a product summary, the total with and without
 * discount, the discount, and the list of promocodes.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("items") val items: List<CartItem>,
    @SerializedName("total") val total: Double,
    @SerializedName("discount") val discount: Int,
    @SerializedName("total_without_discount") val totalWithoutDiscount: Double,
    @SerializedName("promocodes") val promocodes: List<String>
) {

    data class CartItem(
        @SerializedName("key") val key: String,
        @SerializedName("product_id") val productId: Int,
        @SerializedName("product") val product: Product
    )

    /**
     * The price is a string while the cart totals are Doubles, so any sum over items needs parsing
     * first; duration may be null.
     */
    data class Product(
        @SerializedName("image") val image: String,
        @SerializedName("price") val price: String,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String,
        @SerializedName("duration") val duration: OnlineClassInfoResponse.Duration?,
        @SerializedName("count_objects") val countObjects: Int
    )
}
