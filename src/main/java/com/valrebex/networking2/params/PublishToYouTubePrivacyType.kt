package com.valrebex.networking2.params

/** Who may see a video published to YouTube; no value is named in this package. */
enum class PublishToYouTubePrivacyType
