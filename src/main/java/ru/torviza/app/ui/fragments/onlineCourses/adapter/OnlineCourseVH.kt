/*
 * Binds one course into an item row: the image through Glide, price, plain-text title, an optional
 * duration line, object count, started users, and a buy button. The button's label depends on
 * purchase state and on the cart held by MainActivity. Whether the duration line is shown also
 * sets the top margin of the object count. Taps on the button and on the whole row pass the bound
 * item to OnlineCoursesListener.
 */
package ru.torviza.app.ui.fragments.onlineCourses.adapter

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineCourseResponse
import ru.torviza.app.databinding.ItemOnlineCourseBinding
import ru.torviza.app.helpers.dpToPx
import ru.torviza.app.ui.activities.main.MainActivity

open class OnlineCourseVH(private val binding: ItemOnlineCourseBinding, val activity: Activity, private val listener: OnlineCoursesListener) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: OnlineCourseResponse){

        Glide.with(binding.imageCategory.context)
            .load(item.image)
            .into(binding.imageCategory)
        binding.textPrice.text = item.price + " ₽"
        // The title is parsed as HTML in legacy mode and turned back into a string, so tags are
        // dropped and entities are decoded.
        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // Only nonzero days, hours and minutes are added, with a space between parts that are
        // present. For example, 2 days, 0 hours and 30 minutes gives "2 дн 30 мин". If all three
        // are zero, the text is empty but the row stays visible.
        var duration = ""
        val layoutParams = binding.textCountObjects.layoutParams as ConstraintLayout.LayoutParams
        if (item.duration != null) {
            if (item!!.duration!!.days > 0) {
                duration = "${item!!.duration!!.days} дн"
            }
            if (item!!.duration!!.hours > 0) {
                if (duration.isNotEmpty()) {
                    duration += " "
                }
                duration += "${item!!.duration!!.hours} ч"
            }
            if (item!!.duration!!.minutes > 0) {
                if (duration.isNotEmpty()) {
                    duration += " "
                }
                duration += "${item!!.duration!!.minutes} мин"
            }
            binding.textDuration.text = duration
            binding.textDuration.visibility = View.VISIBLE
            binding.iconClock.visibility = View.VISIBLE
            // The margin is dpToPx of 5 when the duration row is visible and of 13 when it is
            // gone. requestLayout applies the changed params.
            layoutParams.topMargin = dpToPx(activity,5).toInt()
            binding.textCountObjects.requestLayout()
        }
        else
        {
            binding.textDuration.visibility = View.GONE
            binding.iconClock.visibility = View.GONE
            layoutParams.topMargin = dpToPx(activity,13).toInt()
            binding.textCountObjects.requestLayout()
        }
        // getQuantityString chooses the plural form for countObjects and also formats that number
        // into the string.
        binding.textCountObjects.text = binding.textCountObjects.context.resources.getQuantityString(R.plurals.plurals_objects, item.countObjects, item.countObjects)
        binding.textStartedUsers.text = "уже изучают - ${item.startedUsers}"
        if (!item.hasPurchased){
            binding.btnBuy.text = "Купить"
            // The cast needs the activity to be a MainActivity, or it throws ClassCastException.
            // The in-cart label replaces the default when any cart item's productId equals
            // item.id.
            if ((activity as MainActivity).cart != null) {
                for (e in (activity as MainActivity).cart!!.items) {
                    if (e.productId == item.id) {
                        binding.btnBuy.text = "В корзине"
                    }
                }
            }
        }
        else{
            binding.btnBuy.text = "Уже куплено"
        }
        binding.btnBuy.setOnClickListener {
            listener.onBuyClick(item)
        }
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
