/*
 * Creates ItemOnlineCourseBinding rows and OnlineCourseVH holders for a RecyclerViewAdapterBase of
 * courses. Each holder gets the activity and listener, and all binding is delegated to the
 * holder's setData.
 */
package ru.torviza.app.ui.fragments.onlineCourses.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.torviza.app.data.remote.models.OnlineCourseResponse
import ru.torviza.app.databinding.ItemOnlineCourseBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class OnlineCoursesAdapter (
    val activity: Activity,
    private val listener: OnlineCoursesListener,
    items: List<OnlineCourseResponse>
) :
    RecyclerViewAdapterBase<OnlineCourseResponse, OnlineCourseVH>(
    ) {

    init {
        // Courses passed to the constructor are added at creation through addAll.
        addAll(items)
    }

    override fun initViewHolder(holder: OnlineCourseVH) {}

    override fun setModel(holder: OnlineCourseVH, model: OnlineCourseResponse) {

        holder.setData(model)

    }

    override fun createView(parent: ViewGroup, viewType: Int): OnlineCourseVH {
        val binding = ItemOnlineCourseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return OnlineCourseVH(binding, activity, listener)
    }
}
