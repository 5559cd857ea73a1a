package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import com.pritalia.peltatec.devinfo.apkparser.PermissionData
import java.io.Serializable

/** One permission and the apps that request it; it travels to PermissionDetailActivity. */
class PermissionSummary(val permission: PermissionData, val usages: List<PackageUsage>) : Serializable {
    /**
     * Counted from usages on each read: three usages, two granted, give 2.
     */
    val grantedCount: Int
        get() = usages.count { it.granted }
}

/** An app that requests a permission, and whether the permission is granted to it. */
class PackageUsage(val packageName: String, val granted: Boolean) : Serializable
