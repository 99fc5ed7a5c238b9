package com.valrebex.networking2

/** A request that has been handed to the client. */
interface VimeoRequest
