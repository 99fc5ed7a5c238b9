/*
 * Binds one organizer row: the avatar is loaded with Glide, the name and description are shown as
 * plain text stripped from HTML, and tapping the description toggles between a three-line
 * collapsed form and the full text. Both description forms are cached on the Organizer item, so
 * later binds of the same item reuse them. On the first bind the expanded text is built at once,
 * and the collapsed text is built after layout by measuring what actually fits. The item's
 * expandedDesc flag keeps the toggle state across rebinding, and a tap on the row forwards the
 * item to the listener.
 */
package ru.torviza.app.ui.fragments.event.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.eventInfo.Organizer
import ru.torviza.app.databinding.ItemEventOrganizerBinding

open class EventOrganizerVH(
    private val binding: ItemEventOrganizerBinding,
    val activity: Activity,
    private val listener: EventOrganizersListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: Organizer) {

        Glide.with(binding.imageInstructor.context)
            .load(item.avatar)
            .into(binding.imageInstructor)

        binding.textInstructorName.text = HtmlCompat.fromHtml(item.name, 0).toString()

        // A null expandedDescText marks the item's first bind, so the raw text is set to give the
        // layout something to measure.
        if (item.expandedDescText == null) {
            binding.textInstructorDesc.text = HtmlCompat.fromHtml(item.content, 0).toString()
        } else {
            // The flag is true while the expanded text is shown, as the click handler sets it.
            if (!item.expandedDesc) {
                binding.textInstructorDesc.text = item.collapsedDescText
                binding.textInstructorDesc.maxLines = 3
            } else {
                binding.textInstructorDesc.text = item.expandedDescText
                binding.textInstructorDesc.maxLines = Int.MAX_VALUE
            }
        }
        binding.textInstructorDesc.setOnClickListener {
            // Reads the current state before flipping it, so each tap shows the opposite form.
            if (item.expandedDesc) {
                binding.textInstructorDesc.text = item.collapsedDescText
                binding.textInstructorDesc.maxLines = 3
            } else {
                binding.textInstructorDesc.text = item.expandedDescText
                binding.textInstructorDesc.maxLines = Int.MAX_VALUE
            }
            item.expandedDesc = !item.expandedDesc
        }

        // Builds the cached texts only once per item; the expanded one is the full text plus a
        // collapse suffix.
        if (item.expandedDescText == null) {
            val expandColor = ContextCompat.getColor(activity, R.color.colorAccent)
            item.expandedDescText = SpannableStringBuilder()
                .append(binding.textInstructorDesc.text)
                .color(expandColor) { append("  ...свернуть") }

            // Deferred until layout so the TextView's layout and line count exist for measuring.
            binding.textInstructorDesc.post {
                // If only 8 characters are visible, 8 - 10 is coerced to 0 and collText is empty.
                val visibleTextDesc = getVisibleText(binding.textInstructorDesc)
                // Trim the visible text to make room for the "...ещё" suffix
                val collText = visibleTextDesc
                    .substring(0, (visibleTextDesc.length - 10).coerceAtLeast(0))
                item.collapsedDescText = SpannableStringBuilder()
                    .append(collText)
                    .color(expandColor) { append("  ...ещё") }
                binding.textInstructorDesc.text = item.collapsedDescText
            }
        }

        // The whole row reports clicks, separately from the description's own toggle listener.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    /**
     * Returns the text shown within the visible lines, minus any END ellipsis on the last line;
     * otherwise it cuts at that line's end. It needs a laid-out TextView, since it reads
     * tv.layout.
     */
    private fun getVisibleText(tv: TextView): String {
        val countOfEllipsed: Int
        // With maxLines 3 and 5 lines, 3 lines count; with maxLines Int.MAX_VALUE, all 5 count.
        val visibleLinesCount = if (tv.maxLines in 1..tv.lineCount) tv.maxLines else tv.lineCount
        return if (tv.ellipsize != null && tv.ellipsize == TextUtils.TruncateAt.END) {
            countOfEllipsed =
                tv.layout.getEllipsisCount(visibleLinesCount - 1)
            if (countOfEllipsed > 0 && tv.length() > countOfEllipsed) {
                tv.text.toString().substring(0, tv.text.length - countOfEllipsed)
            } else tv.text.toString()
        } else {
            tv.text.toString()
                .substring(0, tv.layout.getLineEnd(visibleLinesCount - 1))
        }
    }
}
