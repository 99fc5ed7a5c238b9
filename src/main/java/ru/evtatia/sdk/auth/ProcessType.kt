package ru.evtatia.sdk.auth

/**
 * The process an account is being chosen for.
 */
enum class ProcessType { LOGIN, ENROLLMENT }
