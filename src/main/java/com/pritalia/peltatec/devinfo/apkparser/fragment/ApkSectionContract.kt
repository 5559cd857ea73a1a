/*
 * Serves the providers list: the list asks getItemCount, then calls onBindItemView for each
 * position, which passes the ProviderItem at that index to the row's bind.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import com.pritalia.peltatec.devinfo.apkparser.ProviderItem
import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The providers tab: one expandable row per content provider. */
interface ApkSectionContract {
    interface ItemView {
        fun bind(item: ProviderItem)
    }

    interface Presenter : ListPresenter<ItemView>
}

class ApkSectionPresenter(private val items: List<ProviderItem>) : ApkSectionContract.Presenter {
    override fun getItemCount(): Int = items.size

    /**
     * position must lie in 0 until getItemCount, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun onBindItemView(itemView: ApkSectionContract.ItemView, position: Int) {
        itemView.bind(items[position])
    }
}
