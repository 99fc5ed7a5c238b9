/*
 * Binds one online class to a list row: its image, price, plain-text title, object and learner
 * counts, and a buy-button label that depends on purchase and cart state. Row and button clicks go
 * to the listener with the bound item.
 */
package ru.torviza.app.ui.fragments.onlineClasses.adapter

import android.app.Activity

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineClassResponse
import ru.torviza.app.databinding.ItemOnlineClassBinding
import ru.torviza.app.ui.activities.main.MainActivity

class OnlineClassVH(
    private val binding: ItemOnlineClassBinding,
    val activity: Activity,
    private val listener: OnlineClassesListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: OnlineClassResponse) {

        binding.apply {
            Glide.with(binding.imageCategory.context)
                .load(item.image).into(imageCategory)
            textPrice.text = item.price + " ₽"
            textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // The count is used twice, once to pick the plural form and once as the format
            // argument.
            textCountObjects.text = binding.textCountObjects.context.resources.getQuantityString(
                R.plurals.plurals_objects,  item.countObjects,
                item.countObjects
            )
            textStartedUsers.text = "уже изучают - ${item.startedUsers}"

            // The label is set on every bind, so a recycled row never keeps an old state. A
            // purchased class shows "Уже куплено"; otherwise it shows "Купить", unless a cart
            // item's productId equals item.id.
            if(!item.hasPurchased) {
                binding.btnBuy.text = "Купить"
                val cart = (activity as MainActivity).cart
                cart?.items?.let {
                    for (i in cart.items) {
                        if (i.productId == item.id)
                            binding.btnBuy.text = "В корзине"
                    }
                }
            }
            else
                binding.btnBuy.text = "Уже куплено"
        }

        // Listeners are replaced on each bind so that they capture the current item rather than
        // the one a recycled row last showed.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
        binding.btnBuy.setOnClickListener {
            listener.onBuyClick(item)
        }

    }


}
