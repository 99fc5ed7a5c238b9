/*
 * Binds one basket entry to its row views. It loads the product image, shows the price and a
 * plain-text title, and builds a duration line for courses. It sets the count line's top margin to
 * match whether that duration line is shown, fills in a pluralised object count, and passes row
 * and remove taps to the listener.
 */
package ru.torviza.app.ui.fragments.basket.adapter

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.databinding.ItemBasketBinding
import ru.torviza.app.helpers.dpToPx

/**
 * Holds the inflated row binding; activity is used only to convert dp margins to pixels.
 */
open class BasketItemVH(
    private val binding: ItemBasketBinding,
    val activity: Activity,
    private val listener: BasketItemsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: CartResponse.CartItem) {
        Glide.with(binding.imageCategory.context)
            .load(item.product.image)
            .into(binding.imageCategory)

        binding.textPrice.text = item.product.price.toString() + " ₽"
        // The title may carry HTML markup or entities, so it is parsed and flattened to plain
        // text, and any styling is dropped.
        binding.textTitle.text = HtmlCompat.fromHtml(item.product.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        // These params are changed in place below, and each branch calls requestLayout so the new
        // top margin takes effect.
        val layoutParams = binding.textCountObjects.layoutParams as ConstraintLayout.LayoutParams
        if (item.product.type == "course") {
            // Joins the non-zero parts with single spaces: 2 days, 0 hours and 30 minutes give "2
            // дн 30 мин". If all three are zero, the text stays empty but the row is still shown.
            var duration = ""
            if (item.product.duration != null) {
                if (item.product.duration.days > 0) {
                    duration = item.product.duration.days.toString() + " дн"
                }
                if (item.product.duration.hours > 0) {
                    if (duration.isNotEmpty()) {
                        duration += " "
                    }
                    duration += item.product.duration.hours.toString() + " ч"
                }
                if (item.product.duration.minutes > 0) {
                    if (duration.isNotEmpty()) {
                        duration += " "
                    }
                    duration += item.product.duration.minutes.toString() + " мин"
                }
                binding.textDuration.text = duration
                binding.textDuration.visibility = View.VISIBLE
                binding.iconClock.visibility = View.VISIBLE
                // The 5dp margin places the count under the visible duration row; 13dp is used
                // when that row is gone.
                layoutParams.topMargin = dpToPx(activity, 5).toInt()
                binding.textCountObjects.requestLayout()
            } else {
                binding.textDuration.visibility = View.GONE
                binding.iconClock.visibility = View.GONE
                layoutParams.topMargin = dpToPx(activity, 13).toInt()
                binding.textCountObjects.requestLayout()
            }
        } else if (item.product.type == "class") {
            binding.textDuration.visibility = View.GONE
            binding.iconClock.visibility = View.GONE
            layoutParams.topMargin = dpToPx(activity, 13).toInt()
            binding.textCountObjects.requestLayout()
        }

        // countObjects is passed twice: first to choose the plural form, then as the number
        // formatted into it.
        binding.textCountObjects.text = binding.textCountObjects.context.resources.getQuantityString(
            R.plurals.plurals_objects, item.product.countObjects, item.product.countObjects
        )

        // Listeners are set again on every bind so they point to this item, not to one the holder
        // showed earlier.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }

        binding.iconRemove.setOnClickListener {
            listener.onRemoveClick(item)
        }
    }
}
