// Stand-in for the payment SDK (see ../Checkout.kt): what a payment is for.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.math.BigDecimal
import java.util.Currency

class Amount(val value: BigDecimal, val currency: Currency)

enum class PaymentMethodType { BANK_CARD }

enum class SavePaymentMethod { OFF }

class GooglePayParameters

class TestParameters(val showLogs: Boolean)

class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType>,
    val googlePayParameters: GooglePayParameters = GooglePayParameters()
)
