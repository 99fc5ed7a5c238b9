/*
 * Callback through which an event row reports a tap on its item.
 */
package ru.torviza.app.ui.fragments.events.adapter

import ru.torviza.app.data.remote.models.EventResponse

interface EventsListener {
    fun onItemClick(item: EventResponse)
}
