/*
 * Binds permission rows for a list driven by PermissionListContract.Presenter. Each
 * PermissionViewHolder also serves as the contract's ItemView. The presenter fills it through
 * bind, and a tap reports the row's position back to the presenter, which looks up the summary at
 * that position.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.peltatec.devinfo.apkparser.PermissionsService
import com.pritalia.peltatec.devinfo.base.BasePresenterAdapter
import com.pritalia.peltatec.devinfo.utils.PermissionLevels
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemPermissionLocalDataBinding

/** One row per permission: its name, short name, and how many apps request it and hold it. */
class PermissionListAdapter(override val presenter: PermissionListContract.Presenter) :
    BasePresenterAdapter<PermissionListAdapter.PermissionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(ListItemPermissionLocalDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class PermissionViewHolder(val binding: ListItemPermissionLocalDataBinding) :
        RecyclerView.ViewHolder(binding.root), PermissionListContract.ItemView {
        init {
            // The listener is set once per holder and reads the position at tap time, so it stays
            // correct after the row is recycled or items move.
            binding.root.setOnClickListener { presenter.onPermissionClicked(bindingAdapterPosition) }
        }

        override fun bind(permission: PermissionSummary) {
            val name = permission.permission.name
            binding.permissionName.text = name
            binding.permissionSimpleName.text = PermissionsService.formatPermissionName(name)
            // Fills the usage string with the number of requesting apps, the granted count and the
            // protection level label, in that order.
            binding.affectedApps.text = binding.root.context.getString(
                R.string.permission_usage, permission.usages.size, permission.grantedCount,
                PermissionLevels.getProtectionLevelLabel(permission.permission.protectionLevel)
            )
        }
    }
}
