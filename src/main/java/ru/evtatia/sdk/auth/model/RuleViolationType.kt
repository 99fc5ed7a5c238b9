package ru.evtatia.sdk.auth.model

/**
 * The rule a request broke; UNKNOWN stands for a rule this SDK does not know.
 */
enum class RuleViolationType { UNKNOWN }

/** The rule with this name, or UNKNOWN. */
fun String.toRuleViolationType(): RuleViolationType =
    RuleViolationType.values().firstOrNull { it.name == this } ?: RuleViolationType.UNKNOWN
