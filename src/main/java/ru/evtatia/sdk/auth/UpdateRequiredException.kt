package ru.evtatia.sdk.auth

/**
 * The service answered with something this version of the SDK cannot read.
 */
class UpdateRequiredException : Exception()
