package com.valrebex.networking2

import com.valrebex.networking2.config.VimeoApiConfiguration

/** Supplies the access token the client's requests carry. */
interface Authenticator {
    /**
     * A plain property with no refresh step, so every read gives the same token.
     */
    val accessToken: String

    companion object {
        /** An authenticator for the fixed access token of [configuration]. */
        fun create(configuration: VimeoApiConfiguration): Authenticator = object : Authenticator {
            // The token is copied once when the authenticator is created, so a different
            // configuration needs a new authenticator.
            override val accessToken = configuration.accessToken
        }
    }
}
