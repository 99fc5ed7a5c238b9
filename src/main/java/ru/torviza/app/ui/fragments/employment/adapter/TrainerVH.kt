/*
 * Binds one Trainer to a list row by loading its photo through Glide, showing its name and
 * position, and sending row clicks to the listener.
 */
package ru.torviza.app.ui.fragments.employment.adapter

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.torviza.app.data.remote.models.mobifitness.employment.Trainer
import ru.torviza.app.databinding.ItemTrainerBinding

open class TrainerVH(
    private val binding: ItemTrainerBinding,
    val activity: Activity,
    private val listener: TrainersListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: Trainer) {

        Glide.with(binding.image.context)
            .load(item.facePhoto)
            .into(binding.image)

        binding.textName.text = item.title
        binding.textType.text = item.position

        // The click handler is set again on every bind, so a recycled row reports the trainer it
        // now shows.
        binding.root.setOnClickListener { listener.onItemClick(item) }
    }
}
