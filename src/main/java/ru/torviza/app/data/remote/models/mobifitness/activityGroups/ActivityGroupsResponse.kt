/*
 * Top of a nested tree: groups hold activity types, which hold activities.
 */
package ru.torviza.app.data.remote.models.mobifitness.activityGroups

data class ActivityGroupsResponse(
    val groups: List<Group>
)
