/*
 * The four steps a phone change can be at, from confirming to its outcome.
 */
package ru.evtatia.sdk.auth.account.phoneChange.model

enum class Step { CONFIRM_PHONE, SET_PHONE, SUCCESS, FAILURE }
