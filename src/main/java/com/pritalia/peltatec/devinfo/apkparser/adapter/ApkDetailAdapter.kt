/*
 * Shows ServiceItem entries as expandable RecyclerView rows and hands the presenter to the base
 * class through the overridden presenter property. onCreateViewHolder inflates one data-binding
 * layout per row and wraps it in an ApkDetailViewHolder, which acts as the contract's ItemView.
 * bind pushes an item into that layout. A tap on the container then shows or hides six detail rows
 * together.
 */
package com.pritalia.peltatec.devinfo.apkparser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.apkparser.ServiceItem
import com.pritalia.peltatec.devinfo.apkparser.fragment.ApkDetailContract
import com.pritalia.peltatec.devinfo.base.BasePresenterAdapter
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemServiceDetailBinding

class ApkDetailAdapter(override val presenter: ApkDetailContract.Presenter) : BasePresenterAdapter<ApkDetailAdapter.ApkDetailViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApkDetailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the root view gets its layout params from it.
        val binding = ListItemServiceDetailBinding.inflate(layoutInflater, parent, false)
        return ApkDetailViewHolder(binding)
    }

    /**
     * The click listener is set once per holder in init, not in bind, so rebinding a recycled
     * holder never adds a second listener.
     */
    inner class ApkDetailViewHolder(val binding: ListItemServiceDetailBinding) : RecyclerView.ViewHolder(binding.root), ApkDetailContract.ItemView {
        init {
            binding.container.setOnClickListener {
                toggleDetails(this, it)
            }
        }

        // Expands or collapses the detail rows and flips the arrow icon.
        private fun toggleDetails(holder: ApkDetailViewHolder, view: View) {
            // Only the first row's visibility is read as the expanded flag. This works because
            // both branches set all six rows and the icon together. For example, in a collapsed
            // row all six are GONE, so a tap makes them VISIBLE and shows the up arrow.
            if (holder.binding.firstDetail.visibility == View.GONE) {
                holder.binding.firstDetail.visibility = View.VISIBLE
                holder.binding.secondDetail.visibility = View.VISIBLE
                holder.binding.thirdDetail.visibility = View.VISIBLE
                holder.binding.fourthDetail.visibility = View.VISIBLE
                holder.binding.fifthDetail.visibility = View.VISIBLE
                holder.binding.sixthDetail.visibility = View.VISIBLE
                holder.binding.icon.setImageResource(R.drawable.ic_triangle_up)
            } else {
                holder.binding.firstDetail.visibility = View.GONE
                holder.binding.secondDetail.visibility = View.GONE
                holder.binding.thirdDetail.visibility = View.GONE
                holder.binding.fourthDetail.visibility = View.GONE
                holder.binding.fifthDetail.visibility = View.GONE
                holder.binding.sixthDetail.visibility = View.GONE
                holder.binding.icon.setImageResource(R.drawable.ic_triangle_down)
            }
        }

        override fun bind(item: ServiceItem) {
            // Expansion lives only in the views, so binding a new item keeps whatever expanded or
            // collapsed state the holder already had.
            binding.apkInfo = item
            // Applies the item now instead of on the next frame, so the row has its final content
            // before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

}
