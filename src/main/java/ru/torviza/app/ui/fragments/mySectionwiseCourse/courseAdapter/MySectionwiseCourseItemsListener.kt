/*
 * Callback interface receiving the tapped section item.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse.courseAdapter

import ru.torviza.app.data.remote.models.MySectionwiseResponse

interface MySectionwiseCourseItemsListener {
    fun onItemClick(item: MySectionwiseResponse)
}
