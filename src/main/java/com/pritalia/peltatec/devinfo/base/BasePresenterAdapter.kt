package com.pritalia.peltatec.devinfo.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are counted and filled by a presenter; each view holder is the presenter's
 * item view.
 */
interface ListPresenter<in V> {
    fun getItemCount(): Int

    fun onBindItemView(itemView: V, position: Int)
}

/**
 * Count and binding both go to the presenter, so a subclass only supplies the presenter and
 * onCreateViewHolder.
 */
abstract class BasePresenterAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract val presenter: ListPresenter<VH>

    override fun getItemCount(): Int = presenter.getItemCount()

    override fun onBindViewHolder(holder: VH, position: Int) {
        presenter.onBindItemView(holder, position)
    }
}
