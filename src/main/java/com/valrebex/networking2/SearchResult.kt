/*
 * Holds a search result's raw type string, null by default.
 */
package com.valrebex.networking2

data class SearchResult(val rawType: String? = null)
