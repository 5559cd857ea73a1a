/*
 * Serves the services list: the list asks getItemCount, then calls onBindItemView for each
 * position, which hands the ServiceItem at that index to the row's bind.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import com.pritalia.peltatec.devinfo.apkparser.ServiceItem
import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The services tab: one expandable row per service. */
interface ApkDetailContract {
    interface ItemView {
        fun bind(item: ServiceItem)
    }

    interface Presenter : ListPresenter<ItemView>
}

class ApkDetailPresenter(private val items: List<ServiceItem>) : ApkDetailContract.Presenter {
    override fun getItemCount(): Int = items.size

    /**
     * position must lie in 0 until getItemCount, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun onBindItemView(itemView: ApkDetailContract.ItemView, position: Int) {
        itemView.bind(items[position])
    }
}
