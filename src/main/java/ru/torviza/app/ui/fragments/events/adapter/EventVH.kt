/*
 * Fills one event row from an EventResponse: image, plain-text title, a date range with times, a
 * short day/month badge, address and an optional price block, and sends row taps to
 * EventsListener. EventsAdapter calls setData on every bind.
 */
package ru.torviza.app.ui.fragments.events.adapter

import android.app.Activity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.databinding.ItemEventBinding

open class EventVH(
    private val binding: ItemEventBinding,
    val activity: Activity,
    private val listener: EventsListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: EventResponse) {

        Glide.with(binding.imageMain.context).load(item.image)
            .into(binding.imageMain)

        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        val myLocale = Locale("ru", "RU")
        val formatterOut = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", myLocale)
        val formatterIn = DateTimeFormatter.ofPattern("dd.MM.yy", myLocale)
        val formatterShort = DateTimeFormatter.ofPattern("dd\nMMM", myLocale)

        // The pattern must match the whole string; the time part is dropped, and any other shape
        // makes parse throw.
        val startDate = LocalDate.parse(item.date.startDate, formatterOut)
        val endDate = LocalDate.parse(item.date.endDate, formatterOut)

        // Only calendar days are compared, so a same-day event gets one date with both times.
        val dates = if (startDate != endDate)
            startDate.format(formatterIn).lowercase(myLocale) + " с ${item.date.startTime} – ${
                endDate.format(formatterIn).lowercase(myLocale)
            } до ${item.date.endTime}" else endDate.format(formatterIn).lowercase(myLocale) + " с ${item.date.startTime} до ${item.date.endTime}"

        binding.textDate.text = dates
        // The day sits above the abbreviated month, and any period in the abbreviation is removed.
        binding.textDateShot.text = startDate.format(formatterShort).lowercase(myLocale).replace(".", "")

        binding.textPlace.text = item.geo.formattedAddress

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item.
        if (item.price.isEmpty()) {
            binding.llInfo.visibility = View.GONE
        } else {
            binding.llInfo.visibility = View.VISIBLE
            binding.textInfo.text = item.price
        }

        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
