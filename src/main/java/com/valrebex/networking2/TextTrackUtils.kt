package com.valrebex.networking2

import com.valrebex.networking2.enums.TextTrackType

/**
 * Resolves the text track's string value type into the corresponding [TextTrackType] enum value.
 *
 * @return [TextTrackType] value of this text track model. If [TextTrack.rawType] is an unknown or unspecified
 * value, [TextTrackType.UNKNOWN] is returned.
 */
val TextTrack.type: TextTrackType
    get() = TextTrackType.values()
        .find { it.value == rawType }
        ?: TextTrackType.UNKNOWN
