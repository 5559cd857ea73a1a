/*
 * Shows ReceiverItem entries as expandable RecyclerView rows, passing the presenter to the base
 * class via the overridden presenter property. Each row's binding is inflated and wrapped in an
 * ApkSummaryViewHolder, which implements the contract's ItemView. bind fills the layout, and a tap
 * on the container shows or hides two detail rows.
 */
package com.pritalia.peltatec.devinfo.apkparser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.apkparser.ReceiverItem
import com.pritalia.peltatec.devinfo.apkparser.fragment.ApkSummaryContract
import com.pritalia.peltatec.devinfo.base.BasePresenterAdapter
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemReceiverDetailBinding

class ApkSummaryAdapter(override val presenter: ApkSummaryContract.Presenter) : BasePresenterAdapter<ApkSummaryAdapter.ApkSummaryViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApkSummaryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ListItemReceiverDetailBinding.inflate(layoutInflater, parent, false)
        return ApkSummaryViewHolder(itemBinding)
    }

    inner class ApkSummaryViewHolder(val binding: ListItemReceiverDetailBinding) : RecyclerView.ViewHolder(binding.root), ApkSummaryContract.ItemView {
        init {
            // Set up once per holder, so rebinding never adds more listeners.
            binding.container.setOnClickListener {
                toggleDetails(this, it)
            }
        }

        // Expands or collapses the detail rows and flips the arrow icon.
        private fun toggleDetails(holder: ApkSummaryViewHolder, view: View) {
            // firstItem's visibility serves as the open flag, and both branches keep the two rows
            // and the image in step. For example, a tap on a collapsed row shows both rows and
            // swaps the image to the up arrow.
            if (holder.binding.firstItem.visibility == View.GONE) {
                holder.binding.firstItem.visibility = View.VISIBLE
                holder.binding.secondItem.visibility = View.VISIBLE
                holder.binding.image.setImageResource(R.drawable.ic_triangle_up)
            } else {
                holder.binding.firstItem.visibility = View.GONE
                holder.binding.secondItem.visibility = View.GONE
                holder.binding.image.setImageResource(R.drawable.ic_triangle_down)
            }
        }

        override fun bind(item: ReceiverItem) {
            // The open or closed state is not reset here, because it lives only in the views.
            binding.apkInfo = item
            // Makes the binding update now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

}
