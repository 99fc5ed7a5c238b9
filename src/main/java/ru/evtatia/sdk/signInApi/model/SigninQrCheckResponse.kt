package ru.evtatia.sdk.signInApi.model

/**
 * The service's answer to a QR sign-in check; no field of it is read in this SDK.
 */
class SigninQrCheckResponse
