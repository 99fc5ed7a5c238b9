package com.valrebex.networking2

/** Read only by name in this package; its fields are not mapped. */
class PurchaseOnDemandInteraction
