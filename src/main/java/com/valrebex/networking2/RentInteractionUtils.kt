/*
 * Maps a RentInteraction's streamAccess string to the matching StreamAccessType, or UNKNOWN when
 * none matches.
 */
@file:JvmName("RentInteractionUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.StreamAccessType

val RentInteraction.streamAccessType: StreamAccessType
    get() = StreamAccessType.values().firstOrNull { it.value == streamAccess } ?: StreamAccessType.UNKNOWN
