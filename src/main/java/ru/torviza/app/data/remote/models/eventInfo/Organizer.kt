/*
 * Holds an organizer's avatar, name and text, plus mutable expand state and cached styled
 * collapsed and expanded descriptions.
 */
package ru.torviza.app.data.remote.models.eventInfo

import android.text.SpannableStringBuilder

data class Organizer (
        val avatar: String,
        val content: String,
        val name: String,
        var expandedDesc: Boolean = false,
        var expandedDescText: SpannableStringBuilder? = null,
        var collapsedDescText: SpannableStringBuilder? = null
)
