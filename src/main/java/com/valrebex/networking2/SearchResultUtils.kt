package com.valrebex.networking2

import com.valrebex.networking2.enums.SearchType

/**
 * Get the enum associated with the raw type returned by the API.
 *
 * @return the enum associated with the raw type returned by the API
 */
val SearchResult.type: SearchType
    get() = SearchType.values().firstOrNull { it.value == rawType }
        ?: SearchType.UNKNOWN
