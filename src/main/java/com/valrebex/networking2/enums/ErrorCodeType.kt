package com.valrebex.networking2.enums

/** The error codes the client tells apart; DEFAULT stands for any other. */
enum class ErrorCodeType(override val value: String?) : StringValue {
    /**
     * Its null value matches a null code. It is also what any unknown code falls back to.
     */
    DEFAULT(null),
    /**
     * Matched by exact, case-sensitive equality, so any other spelling falls back to DEFAULT.
     */
    INVALID_INPUT("invalid_input")
}
