/*
 * Callbacks for a course row's buy button and for taps on the row itself.
 */
package ru.torviza.app.ui.fragments.onlineCourses.adapter

import ru.torviza.app.data.remote.models.OnlineCourseResponse

interface OnlineCoursesListener {
    fun onBuyClick(item: OnlineCourseResponse)
    fun onItemClick(item: OnlineCourseResponse)
}
