package com.valrebex.networking2.params

/** Read only by name in this package; its fields are not mapped. */
class PublishToFacebookPost
