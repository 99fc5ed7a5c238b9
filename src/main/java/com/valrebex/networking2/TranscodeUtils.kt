package com.valrebex.networking2

import com.valrebex.networking2.enums.TranscodeStatusType

/**
 * Resolves the transcode's string value type into the corresponding [TranscodeStatusType] enum value.
 *
 * @return [TranscodeStatusType] value of this transcode model. If [Transcode.status] is an unknown or unspecified
 * value, [TranscodeStatusType.UNKNOWN] is returned.
 */
val Transcode.statusType: TranscodeStatusType
    get() = TranscodeStatusType.values()
        .find { it.value == status }
        ?: TranscodeStatusType.UNKNOWN
