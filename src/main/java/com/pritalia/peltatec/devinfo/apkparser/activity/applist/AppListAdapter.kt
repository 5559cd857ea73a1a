/*
 * A RecyclerView adapter whose view holders each inflate an ApplicationItemBinding row, hand an
 * AppInfo to the data-binding layout and pass row clicks to the presenter's onAppClicked. The
 * presenter is given to the constructor and exposed through the base class's overridden property.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity.applist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.base.BasePresenterAdapter
import com.peltatec.pixelcraft.deviceinfo.databinding.ApplicationItemBinding

class AppListAdapter(presenter: AppListContract.Presenter) :
    BasePresenterAdapter<AppListAdapter.AppViewHolder>() {

    /**
     * This has no initializer, so the init block must assign it from the constructor argument.
     */
    override val presenter: AppListContract.Presenter

    /**
     * The holder is inner so its click listener can reach the adapter's presenter.
     */
    inner class AppViewHolder(val binding: ApplicationItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), AppListContract.ItemView {
        override fun bind(appData: AppInfo) {
            // The listener is replaced on every bind, so a recycled row reports the AppInfo it
            // currently shows, not an earlier one.
            binding.getRoot().setOnClickListener { v: View? -> presenter.onAppClicked(appData) }

            binding.setAppInfo(appData)
            // This applies the new AppInfo at once rather than on the next frame, so a recycled
            // row never draws its old data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            ApplicationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    init {
        this.presenter = presenter
    }
}
