/*
 * Serves the receivers list: the list asks getItemCount, then calls onBindItemView for each
 * position, which passes the ReceiverItem at that index to the row's bind.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import com.pritalia.peltatec.devinfo.apkparser.ReceiverItem
import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The receivers tab: one expandable row per broadcast receiver. */
interface ApkSummaryContract {
    interface ItemView {
        fun bind(item: ReceiverItem)
    }

    interface Presenter : ListPresenter<ItemView>
}

class ApkSummaryPresenter(private val items: List<ReceiverItem>) : ApkSummaryContract.Presenter {
    override fun getItemCount(): Int = items.size

    /**
     * position must lie in 0 until getItemCount, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun onBindItemView(itemView: ApkSummaryContract.ItemView, position: Int) {
        itemView.bind(items[position])
    }
}
