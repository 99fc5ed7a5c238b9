/*
 * Binds one MyOnlineResponse to a list row: its name with HTML markup turned into plain text, its
 * order date, a divider color that alternates by row position, and a click that hands the item to
 * the listener.
 */
package ru.torviza.app.ui.fragments.myOnline.adapter

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.MyOnlineResponse
import ru.torviza.app.databinding.ItemMyOnlineBinding

open class MyOnlineItemVH(
    private val binding: ItemMyOnlineBinding,
    val activity: Activity,
    private val listener: MyOnlineItemsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: MyOnlineResponse) {
        // Calling toString on the parsed HTML drops all styling spans, leaving only decoded plain
        // text.
        binding.textTitle.text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.textDate.text = item.orderDate

        // Example: positions 1 and 3 get red and positions 0 and 2 get grey; NO_POSITION (-1)
        // gives -1 % 2 == -1, so such a row gets grey.
        if (adapterPosition % 2 == 1) {
            binding.viewVerticalDivider.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.divider_red
                )
            )
        } else {
            binding.viewVerticalDivider.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.divider_grey
                )
            )
        }

        // Reset on every bind so that a recycled holder reports its current item, not an earlier
        // one.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
