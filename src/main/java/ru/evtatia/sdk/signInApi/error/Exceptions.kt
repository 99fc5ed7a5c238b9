/*
 * Exceptions of the sign-in API; two carry data: a retryAfter value and a rule name.
 */
package ru.evtatia.sdk.signInApi.error

class InvalidTokenException : Exception()

class PermissionErrorException : Exception()

class TechnicalErrorException : Exception()

class ProcessingRequestException(val retryAfter: Long) : Exception()

class RuleViolationException(val rule: String) : Exception()
