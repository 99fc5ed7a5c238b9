/*
 * Shows a list of online course categories: the constructor's items go into the base adapter, each
 * new holder gets a freshly inflated row binding plus the shared context and listener, and each
 * model is handed to its holder to draw.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse
import ru.torviza.app.databinding.ItemOnlineCoursesCategoryBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class OnlineCoursesCategoriesAdapter(
    val context: Context,
    private val listener: OnlineCoursesCategoriesListener,
    items: List<OnlineCoursesCategoryResponse>
) :
    RecyclerViewAdapterBase<OnlineCoursesCategoryResponse, OnlineCoursesCategoryVH>() {
    /**
     * The constructor list is handed to the base adapter once, at creation.
     */
    init {
        addAll(items)
    }

    override fun createView(parent: ViewGroup, viewType: Int): OnlineCoursesCategoryVH {
        val binding = ItemOnlineCoursesCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnlineCoursesCategoryVH(binding, context, listener)
    }

    override fun initViewHolder(holder: OnlineCoursesCategoryVH) = Unit

    override fun setModel(holder: OnlineCoursesCategoryVH, model: OnlineCoursesCategoryResponse) {
        holder.setData(model)
    }
}
