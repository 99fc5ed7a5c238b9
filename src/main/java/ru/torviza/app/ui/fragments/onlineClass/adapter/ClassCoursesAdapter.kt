/*
 * Feeds course rows to a RecyclerView through RecyclerViewAdapterBase. The constructor's items are
 * added once, in init. Each holder is created with an inflated row binding, the activity and the
 * listener, and setModel passes each course to the holder's setData.
 */
package ru.torviza.app.ui.fragments.onlineClass.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.databinding.ItemClassCourseBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class ClassCoursesAdapter(
    val activity: Activity,
    private val listener: ClassCoursesListener,
    items: List<OnlineClassInfoResponse.Course>
) :
    RecyclerViewAdapterBase<OnlineClassInfoResponse.Course, ClassCourseVH>() {

    init {
        addAll(items)
    }

    /**
     * No setup is needed per holder, because setData wires the click for each bind.
     */
    override fun initViewHolder(holder: ClassCourseVH) {}

    override fun setModel(holder: ClassCourseVH, model: OnlineClassInfoResponse.Course) =
        holder.setData(model)

    override fun createView(parent: ViewGroup, viewType: Int) =
        ClassCourseVH(ItemClassCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            activity, listener)
}
