/*
 * Shows ProviderItem entries as expandable RecyclerView rows, with the presenter supplied to the
 * base class through the overridden presenter property. Each row is inflated from a data-binding
 * layout and held by an ApkSectionViewHolder, which serves as the contract's ItemView. bind writes
 * the item into the layout, and tapping the container shows or hides four detail rows at once.
 */
package com.pritalia.peltatec.devinfo.apkparser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.apkparser.ProviderItem
import com.pritalia.peltatec.devinfo.apkparser.fragment.ApkSectionContract
import com.pritalia.peltatec.devinfo.base.BasePresenterAdapter
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemProviderDetailBinding

class ApkSectionAdapter(override val presenter: ApkSectionContract.Presenter) : BasePresenterAdapter<ApkSectionAdapter.ApkSectionViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApkSectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params. RecyclerView attaches the view, so
        // attachToParent stays false.
        val binding = ListItemProviderDetailBinding.inflate(layoutInflater, parent, false)
        return ApkSectionViewHolder(binding)
    }

    inner class ApkSectionViewHolder(val binding: ListItemProviderDetailBinding) : RecyclerView.ViewHolder(binding.root), ApkSectionContract.ItemView {
        init {
            // Registered once when the holder is created, so it survives recycling without being
            // added again. Here this refers to the holder.
            binding.container.setOnClickListener {
                toggleDetails(this, it)
            }
        }

        // Expands or collapses the detail rows and flips the arrow icon.
        private fun toggleDetails(holder: ApkSectionAdapter.ApkSectionViewHolder, view: View) {
            // primaryItem's visibility stands for the whole row's state. It stays accurate because
            // each branch changes all four rows and the icon in one step. For example, if
            // primaryItem is GONE, a tap shows all four rows and the up arrow.
            if (holder.binding.primaryItem.visibility == View.GONE) {
                holder.binding.primaryItem.visibility = View.VISIBLE
                holder.binding.secondaryItem.visibility = View.VISIBLE
                holder.binding.thirdItem.visibility = View.VISIBLE
                holder.binding.fourthItem.visibility = View.VISIBLE
                holder.binding.icon.setImageResource(R.drawable.ic_triangle_up)
            } else {
                holder.binding.primaryItem.visibility = View.GONE
                holder.binding.secondaryItem.visibility = View.GONE
                holder.binding.thirdItem.visibility = View.GONE
                holder.binding.fourthItem.visibility = View.GONE
                holder.binding.icon.setImageResource(R.drawable.ic_triangle_down)
            }
        }

        override fun bind(item: ProviderItem) {
            // Only the item changes here. Whether the rows are open carries over from the holder's
            // earlier use.
            binding.apkInfo = item
            // Forces the binding to run immediately so the row is filled before layout.
            binding.executePendingBindings()
        }
    }

}
