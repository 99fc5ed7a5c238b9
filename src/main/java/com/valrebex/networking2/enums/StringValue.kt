package com.valrebex.networking2.enums

/** An enum constant that stands for a string the API sends. */
interface StringValue {
    /**
     * May be null, so asEnum can match a null string. When values repeat, the first constant in
     * declaration order wins.
     */
    val value: String?
}

/** The constant of [defaultValue]'s enum whose value is this string, or [defaultValue]. */
fun <T> String?.asEnum(defaultValue: T): T where T : Enum<T>, T : StringValue =
    defaultValue.declaringJavaClass.enumConstants.firstOrNull { it.value == this } ?: defaultValue
