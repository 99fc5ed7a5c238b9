/*
 * Binds one course row: it shows the course title as plain text and passes the course to the
 * listener when the row is tapped.
 */
package ru.torviza.app.ui.fragments.onlineClass.adapter

import android.app.Activity

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.databinding.ItemClassCourseBinding

open class ClassCourseVH(private val binding: ItemClassCourseBinding, val activity: Activity,
                    private val listener: ClassCoursesListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(item: OnlineClassInfoResponse.Course) {
        // toString drops the spans that fromHtml builds, so "<b>Intro</b>" shows as plain "Intro".
        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        binding.root.setOnClickListener { listener.onItemClick(item) }
    }

}
