/*
 * Callback the category list uses to report a tapped category.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories.adapter

import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse

interface OnlineCoursesCategoriesListener {
    fun onItemClick(item: OnlineCoursesCategoryResponse)
}
