/*
 * Binds one Schedule into a row. It shows the title as plain text, the start time as HH:mm, the
 * room and the trainers joined by commas. It also picks an alternating divider color and swaps in
 * a cancelled notice when the change type is "canceled". Every visibility and color is set on each
 * bind, because recycled rows keep the state from their previous item.
 */
package ru.torviza.app.ui.fragments.schedule.adapter

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule
import ru.torviza.app.databinding.ItemScheduleBinding

open class ScheduleItemVH(
    private val binding: ItemScheduleBinding,
    val activity: Activity,
    private val listener: ScheduleItemsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: Schedule) {
        // Converting the HTML and calling toString removes markup and entities and keeps only the
        // text.
        binding.textTitle.text = HtmlCompat.fromHtml(item.activity.title, 0).toString()
        val myLocale = Locale("ru", "RU")
        val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val formatterIn = DateTimeFormatter.ofPattern("HH:mm", myLocale)
        // Parsing into LocalDateTime drops the offset, so a value ending T18:30:00+03:00 displays
        // 18:30 regardless of the device zone.
        val startDate = LocalDateTime.parse(item.datetime, formatterOut)
        binding.textTime.text = startDate.format(formatterIn)
        binding.textRoom.text = item.room.title

        var trainers = ""
        // For trainers A and B this builds "A, B". No trainers gives an empty string, which hides
        // the view below.
        item.trainers.forEachIndexed { i, trainer ->
            if (i != 0) {
                trainers += ", "
            }
            trainers += trainer.title
        }

        binding.textTrainers.text = trainers

        if (trainers.isEmpty()) {
            binding.textTrainers.visibility = View.GONE
        } else {
            binding.textTrainers.visibility = View.VISIBLE
        }

        // Position parity picks the color: 0 is grey, 1 is red, 2 is grey again.
        if (adapterPosition % 2 == 1) binding.viewVerticalDivider.setBackgroundColor(
            ContextCompat.getColor(activity, R.color.divider_red)
        )
        else binding.viewVerticalDivider.setBackgroundColor(
            ContextCompat.getColor(activity, R.color.divider_grey)
        )

        // A cancelled item forces the trainers view visible and overwrites its text. The else
        // branch restores black, because a recycled row may still be red.
        if (item.change != null && item.change.type == "canceled") {
            binding.iconInfo.visibility = View.VISIBLE
            binding.textRoom.visibility = View.GONE
            binding.textTrainers.visibility = View.VISIBLE
            binding.textTrainers.text = "Занятие отменено"
            binding.textTrainers.setTextColor(ContextCompat.getColor(activity, R.color.red))
        } else {
            binding.iconInfo.visibility = View.GONE
            binding.textRoom.visibility = View.VISIBLE
            binding.textTrainers.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }

        // The listener is re-set on each bind so a tap reports the item currently shown.
        binding.root.setOnClickListener { listener.onItemClick(item) }

    }
}
