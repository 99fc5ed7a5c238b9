/*
 * Supplies section items to RecyclerViewAdapterBase and builds their holders. Each holder receives
 * the activity and listener, and each bind calls the holder's setData.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse.courseAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.MySectionwiseResponse
import ru.torviza.app.databinding.ItemMySectionwiseCourseBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class MySectionwiseCourseItemsAdapter(
    val activity: Activity,
    private val listener: MySectionwiseCourseItemsListener,
    items: List<MySectionwiseResponse>

) : RecyclerViewAdapterBase<MySectionwiseResponse, MySectionwiseCourseItemVH>() {
    /**
     * The constructor list is added at creation, so the adapter has content before its first
     * layout.
     */
    init {
        addAll(items)
    }

    override fun initViewHolder(holder: MySectionwiseCourseItemVH) {
    }

    override fun setModel(holder: MySectionwiseCourseItemVH, model: MySectionwiseResponse) {
        holder.setData(model, activity)
    }

    override fun createView(parent: ViewGroup, viewType: Int): MySectionwiseCourseItemVH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemMySectionwiseCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySectionwiseCourseItemVH(binding, activity, listener)
    }
}
