/*
 * Binds one category row: Glide loads the item's image into the image view, the display name fills
 * the text view, and a tap passes the bound item to the listener.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse
import ru.torviza.app.databinding.ItemOnlineCoursesCategoryBinding

open class OnlineCoursesCategoryVH(
    private val binding: ItemOnlineCoursesCategoryBinding, val context: Context,
    private val listener: OnlineCoursesCategoriesListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(item: OnlineCoursesCategoryResponse) {
        Glide.with(binding.imageCategory.context)
            .load(item.image)
            .into(binding.imageCategory)
        binding.textName.text = item.displayName
        // Set again on every bind, so a reused row reports its current item.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
