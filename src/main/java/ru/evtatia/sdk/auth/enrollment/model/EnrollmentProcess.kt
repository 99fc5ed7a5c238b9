package ru.evtatia.sdk.auth.enrollment.model

import org.threeten.bp.OffsetDateTime

/**
 * A step of enrolling a new account.
 */
abstract class EnrollmentProcess {
    /**
     * Every step has an id, an expiry time and a back-stack flag.
     */
    abstract val id: String
    abstract val expireAt: OffsetDateTime
    abstract val addToBackStack: Boolean
}
