package com.valrebex.networking2.config

import java.io.File

/** What the client is set up with: its access token and where it may cache responses. */
class VimeoApiConfiguration private constructor(val accessToken: String, val cacheDirectory: File?) {

    /**
     * This builder is the only way to make a configuration. The token is required and the cache
     * directory is optional.
     */
    class Builder(private val accessToken: String) {
        /**
         * Stays null unless withCacheDirectory is called.
         */
        private var cacheDirectory: File? = null

        fun withCacheDirectory(cacheDirectory: File) = apply { this.cacheDirectory = cacheDirectory }

        /**
         * Each call returns a new configuration built from the current values.
         */
        fun build() = VimeoApiConfiguration(accessToken, cacheDirectory)
    }
}
