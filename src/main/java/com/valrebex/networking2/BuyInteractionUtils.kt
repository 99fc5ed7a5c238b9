@file:JvmName("BuyInteractionUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.DownloadType
import com.valrebex.networking2.enums.StreamAccessType

/**
The current download type, or [DownloadType.UNKNOWN] if it doesn't match any known value.
 */
val BuyInteraction.downloadType: DownloadType
    get() = DownloadType.values().firstOrNull { it.value == download } ?: DownloadType.UNKNOWN

/**
The current stream type, or [StreamAccessType.UNKNOWN] if it doesn't match any known value.
 */
val BuyInteraction.streamType: StreamAccessType
    get() = StreamAccessType.values().firstOrNull { it.value == stream } ?: StreamAccessType.UNKNOWN
