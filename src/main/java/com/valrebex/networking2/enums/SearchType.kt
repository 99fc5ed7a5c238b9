package com.valrebex.networking2.enums

/** The search result type; UNKNOWN stands for a value the client does not know. */
enum class SearchType(override val value: String?) : StringValue {
    /**
     * The only constant. asEnum returns it for a null string and for any unmatched one.
     */
    UNKNOWN(null)
}
