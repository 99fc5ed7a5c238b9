package com.valrebex.networking2

import com.valrebex.networking2.config.VimeoApiConfiguration

/** The client's shared set-up. */
interface VimeoApiClient {

    companion object {
        /**
         * Volatile, so other threads see what initialize last wrote. The value is null until
         * initialize has run.
         */
        @Volatile
        var configuration: VimeoApiConfiguration? = null
            /**
             * Only initialize writes it.
             */
            private set

        @Volatile
        var authenticator: Authenticator? = null
            /**
             * Only initialize writes it. The value is null before that.
             */
            private set

        /** Sets up the client; calling it again only replaces the set-up, with no I/O. */
        fun initialize(configuration: VimeoApiConfiguration, authenticator: Authenticator) {
            this.configuration = configuration
            this.authenticator = authenticator
        }
    }
}
