/*
 * A TVOD item. Its film and trailer are both Videos, metadata pairs TvodItemConnections with a
 * purchase interaction, and the raw "type" string stays in rawType.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvodItem(
    val description: String? = null,
    val film: Video? = null,
    val link: String? = null,
    val metadata: Metadata<TvodItemConnections, PurchaseOnDemandInteraction>? = null,
    val name: String? = null,
    val pictures: PictureCollection? = null,
    val published: Publish? = null,
    @Json(name = "type") val rawType: String? = null,
    val trailer: Video? = null,
    val user: User? = null
)
