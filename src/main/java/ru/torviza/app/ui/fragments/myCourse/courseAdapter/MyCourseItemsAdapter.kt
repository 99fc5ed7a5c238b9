/*
 * Adapts a list of lessons to MyCourseItemVH rows on top of RecyclerViewAdapterBase, and the items
 * are loaded once through addAll when the adapter is constructed. Each holder is inflated from
 * ItemMyCourseBinding with the activity passed in, and setModel forwards every bind, along with
 * isModule, to setData.
 */
package ru.torviza.app.ui.fragments.myCourse.courseAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.torviza.app.data.remote.models.MyCourseResponse
import ru.torviza.app.databinding.ItemMyCourseBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class MyCourseItemsAdapter(
    val activity: Activity,
    items: List<MyCourseResponse>,
    private val isModule: Boolean
) :
    RecyclerViewAdapterBase<MyCourseResponse, MyCourseItemVH>() {
    init {
        addAll(items)
    }

    override fun initViewHolder(holder: MyCourseItemVH) {

    }

    override fun setModel(holder: MyCourseItemVH, model: MyCourseResponse) {
        holder.setData(model, isModule)
    }

    override fun createView(parent: ViewGroup, viewType: Int): MyCourseItemVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMyCourseBinding.inflate(inflater, parent, false)
        return MyCourseItemVH(binding, activity)
    }
}
