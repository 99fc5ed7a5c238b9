package com.valrebex.networking2

/** An access scope, sent as its lowercased value. */
enum class ScopeType(val value: String)
