/*
 * Callback through which a row reports the Trainer that was tapped.
 */
package ru.torviza.app.ui.fragments.employment.adapter

import ru.torviza.app.data.remote.models.mobifitness.employment.Trainer

interface TrainersListener {

    fun onItemClick(item: Trainer)
}
