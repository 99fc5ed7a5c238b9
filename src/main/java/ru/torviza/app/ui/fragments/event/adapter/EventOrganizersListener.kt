/*
 * Callback that EventOrganizerVH invokes with the organizer whose row was tapped.
 */
package ru.torviza.app.ui.fragments.event.adapter

import ru.torviza.app.data.remote.models.eventInfo.Organizer

interface EventOrganizersListener {
    fun onItemClick(item: Organizer)
}
