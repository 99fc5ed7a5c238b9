/*
 * A course row calls this with its course when the row is tapped.
 */
package ru.torviza.app.ui.fragments.onlineClass.adapter

import ru.torviza.app.data.remote.models.OnlineClassInfoResponse

interface ClassCoursesListener {
    fun onItemClick(item: OnlineClassInfoResponse.Course)
}
