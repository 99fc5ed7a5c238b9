/*
 * Holds a folder and its permission policy; each key absent from the body stays null.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessGrant(
    val folder: Folder? = null,
    @Json(name = "permission_policy") val permissionPolicy: PermissionPolicy? = null
)
