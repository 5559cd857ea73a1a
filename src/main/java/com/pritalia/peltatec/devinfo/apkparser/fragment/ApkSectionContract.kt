package com.pritalia.peltatec.devinfo.apkparser.fragment

import com.pritalia.peltatec.devinfo.apkparser.ApkInfo2
import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The providers tab: one expandable row per content provider. */
interface ApkSectionContract {
    interface ItemView {
        fun bind(item: ApkInfo2)
    }

    interface Presenter : ListPresenter<ItemView>
}

/**
 * One row per provider, in list order. Count and positions come straight from items.
 */
class ApkSectionPresenter(private val items: List<ApkInfo2>) : ApkSectionContract.Presenter {
    override fun getItemCount(): Int = items.size

    override fun onBindItemView(itemView: ApkSectionContract.ItemView, position: Int) {
        itemView.bind(items[position])
    }
}
