package com.valrebex.networking2

/** The connections [C] and interactions [I] of a resource; read only by name in this package. */
@Suppress("unused")
class Metadata<C, I>
