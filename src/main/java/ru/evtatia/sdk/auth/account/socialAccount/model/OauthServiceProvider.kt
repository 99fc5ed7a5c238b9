package ru.evtatia.sdk.auth.account.socialAccount.model

/**
 * A social service an account may be connected with; no service is named in this SDK's files.
 */
enum class OauthServiceProvider
