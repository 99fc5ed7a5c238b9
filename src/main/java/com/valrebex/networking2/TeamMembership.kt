/*
 * Holds a team role and an invite status as raw strings.
 */
package com.valrebex.networking2

data class TeamMembership(val role: String? = null, val teamInviteStatus: String? = null)
