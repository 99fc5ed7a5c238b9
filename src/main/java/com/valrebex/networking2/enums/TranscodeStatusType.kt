package com.valrebex.networking2.enums

/** The transcode status; UNKNOWN stands for a value the client does not know. */
enum class TranscodeStatusType(override val value: String?) : StringValue {
    /**
     * The only constant. asEnum returns it for a null string and for any unmatched one.
     */
    UNKNOWN(null)
}
