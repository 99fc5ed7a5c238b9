// Stand-in for the payment SDK ru.evtatia.sdk.kassa.payments, which no registry serves. Billing is
// not rebuilt: the tokenizing screen (TokenizeActivity) answers unpaid, giving no payment token,
// unless a test has set one. Only the members MainActivity calls.
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

object Checkout {
    internal const val EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.PAYMENT_TOKEN"

    fun createTokenizeIntent(
        context: Context,
        paymentParameters: PaymentParameters,
        testParameters: TestParameters
    ): Intent = Intent(context, TokenizeActivity::class.java)

    fun createTokenizationResult(data: Intent) =
        TokenizationResult(data.getStringExtra(EXTRA_PAYMENT_TOKEN)!!)
}

class TokenizationResult(val paymentToken: String)
