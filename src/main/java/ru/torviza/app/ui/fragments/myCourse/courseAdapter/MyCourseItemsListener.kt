/*
 * Declares a callback for reacting when a course lesson item is clicked.
 */
package ru.torviza.app.ui.fragments.myCourse.courseAdapter

import ru.torviza.app.data.remote.models.MyCourseResponse

interface MyCourseItemsListener {
    fun onItemClick(item: MyCourseResponse)
}
