/*
 * Maps a recommendation's raw type string to the matching RecommendationType, or UNKNOWN when none
 * matches.
 */
@file:JvmName("RecommendationUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.RecommendationType

val Recommendation.type: RecommendationType
    get() = RecommendationType.values().firstOrNull { it.value == rawType } ?: RecommendationType.UNKNOWN
