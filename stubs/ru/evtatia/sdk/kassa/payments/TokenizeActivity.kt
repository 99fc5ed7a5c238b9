// Stand-in for the payment SDK (see Checkout.kt): the card form. It answers at once: cancelled, or,
// when a test has set nextPaymentToken, that token (used once).
package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class TokenizeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = nextPaymentToken
        nextPaymentToken = null
        if (token == null) setResult(RESULT_CANCELED)
        else setResult(RESULT_OK, Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, token))
        finish()
    }

    companion object {
        /** Set only by a test: the token the next card form gives. */
        @Volatile
        var nextPaymentToken: String? = null
    }
}
