package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * @property id process id
 * @property expireAt server time when process expire
 * @property validUntil server time when challenge expire
 * @property nextResendFrom time from which the code can be resent
 * @property secretLength number of characters in the confirmation code
 * @property attemptsLeft number of attempts
 * @property email email to which the confirmation code will be sent
 * @property addToBackStack whether the process is added to the back stack
 */
data class EnrollmentProcessConfirmEmail(
        @SerializedName("id") override val id: String,
        @SerializedName("expireAt") override val expireAt: OffsetDateTime,
        @SerializedName("addToBackStack") override val addToBackStack: Boolean,
        @SerializedName("validUntil") val validUntil: OffsetDateTime,
        @SerializedName("nextResendFrom") val nextResendFrom: OffsetDateTime,
        @SerializedName("secretLength") val secretLength: Int,
        @SerializedName("attemptsLeft") val attemptsLeft: Int,
        @SerializedName("email") val email: String
): EnrollmentProcess()
