/*
 * Keeps a private list that getItemCount and binding both read; onCreateViewHolder runs createView
 * and then initViewHolder once per holder, and onBindViewHolder passes the item at each position
 * to setModel.
 */
package ru.torviza.app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the adapter's items; subclasses make, set up and fill the view holders.
 */
abstract class RecyclerViewAdapterBase<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    fun addAll(items: List<T>) {
        this.items.addAll(items)
        // Every change redraws the whole list instead of reporting which rows were inserted.
        notifyDataSetChanged()
    }

    fun clearAndAddAll(items: List<T>) {
        this.items.clear()
        addAll(items)
    }

    abstract fun initViewHolder(holder: VH)

    abstract fun setModel(holder: VH, model: T)

    abstract fun createView(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createView(parent, viewType).also { initViewHolder(it) }

    override fun onBindViewHolder(holder: VH, position: Int) = setModel(holder, items[position])

    override fun getItemCount() = items.size
}
