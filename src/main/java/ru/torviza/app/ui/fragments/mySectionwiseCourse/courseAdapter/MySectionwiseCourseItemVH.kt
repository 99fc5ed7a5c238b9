/*
 * Binds one course section: its title and a nested list of its lessons shown through
 * MyCourseItemsAdapter. The list starts collapsed on every bind, and tapping the header toggles
 * it.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse.courseAdapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.MySectionwiseResponse
import ru.torviza.app.databinding.ItemMySectionwiseCourseBinding
import ru.torviza.app.ui.fragments.myCourse.courseAdapter.MyCourseItemsAdapter

open class MySectionwiseCourseItemVH(
    private val binding: ItemMySectionwiseCourseBinding,
    val activity: Activity,
    private val listener: MySectionwiseCourseItemsListener
) : RecyclerView.ViewHolder(binding.root) {
    fun setData(item: MySectionwiseResponse, activity: Activity) {
        binding.moduleTitle.text = item.sectionName

        // A fresh adapter is built on each bind, so a recycled holder shows only the new section's
        // lessons.
        val adapter = MyCourseItemsAdapter(activity, ArrayList(),true)

        adapter.clearAndAddAll(item.lessons)

        val adapterLessons = binding.itemsModule
        // Collapsing on bind keeps a recycled holder from showing an earlier section's expanded
        // state.
        binding.itemsModule.visibility = View.GONE
        adapterLessons.adapter = adapter

        // Tapping the section header expands or collapses its lessons
        binding.module.setOnClickListener {
            // The list's visibility is the only expand state, and the icon is switched to match
            // it.
            if(binding.itemsModule.visibility == View.GONE){
                binding.itemsModule.visibility = View.VISIBLE
                binding.iconExpand.setImageResource(R.drawable.ic_baseline_expand_less_24)
            }else{
                binding.itemsModule.visibility = View.GONE
                binding.iconExpand.setImageResource(R.drawable.ic_baseline_expand_more_24)
            }
        }
    }

}
