package com.valrebex.networking2

/** One parameter of a request that the API or the client refused, and why. */
data class InvalidParameter(
    val parameterName: String? = null,
    val errorCode: String? = null,
    val developerMessage: String? = null
)
