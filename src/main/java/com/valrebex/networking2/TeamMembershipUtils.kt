/*
 * Maps a TeamMembership's raw role and invite-status values to their enum types, and falls back to
 * UNKNOWN when no enum entry's value matches.
 */
package com.valrebex.networking2

import com.valrebex.networking2.enums.TeamInviteStatusType
import com.valrebex.networking2.enums.TeamRoleType

val TeamMembership.roleType: TeamRoleType
    get() = TeamRoleType.values().find { it.value == role } ?: TeamRoleType.UNKNOWN

val TeamMembership.teamInviteStatusType: TeamInviteStatusType
    get() = TeamInviteStatusType.values().find { it.value == teamInviteStatus } ?: TeamInviteStatusType.UNKNOWN
