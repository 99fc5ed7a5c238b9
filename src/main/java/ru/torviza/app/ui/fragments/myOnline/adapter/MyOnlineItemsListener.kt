/*
 * Callback through which row holders report the MyOnlineResponse the user tapped.
 */
package ru.torviza.app.ui.fragments.myOnline.adapter

import ru.torviza.app.data.remote.models.MyOnlineResponse

interface MyOnlineItemsListener {
    fun onItemClick(item: MyOnlineResponse)
}
