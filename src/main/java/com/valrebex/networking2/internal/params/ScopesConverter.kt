package com.valrebex.networking2.internal.params

import com.valrebex.networking2.ScopeType

/** Maps [ScopeType] values to their lowercased string representations. */
private val convertScope: (ScopeType) -> CharSequence = { it.value.lowercase() }
