package ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.adapter

import ru.torviza.app.data.remote.models.mobifitness.filter.Trainer

/**
 * Called after a trainer's isChecked has already been flipped, so the receiver sees the new state.
 */
interface FilterTrainersListener {
    /**
     * Receives the same Trainer object the adapter holds, not a copy.
     */
    fun onItemClick(item: Trainer)
}
