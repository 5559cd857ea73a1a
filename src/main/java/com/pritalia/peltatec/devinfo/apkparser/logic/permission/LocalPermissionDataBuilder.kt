/*
 * Groups requested permissions by the permission they name, keeping every package that asked for
 * each one together with its usage details. Callers feed it package by package through addUsages
 * or addUsage, then call build. The map keeps growing across calls, so build reflects everything
 * added so far and returns summaries with the most used permissions first.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import com.pritalia.peltatec.devinfo.apkparser.PermissionData
import com.pritalia.peltatec.devinfo.apkparser.RequestedPermission
import java.util.ArrayList
import java.util.HashMap

class LocalPermissionDataBuilder {

    /**
     * Key is the permission, value is one usage entry per request; a package that requests the
     * same permission twice appears twice.
     */
    private val data = HashMap<PermissionData, MutableList<PackageUsage>>()

    fun build(): List<PermissionSummary>{
        val permissionComparator = Comparator<Map.Entry<PermissionData, MutableList<PackageUsage>>> { left, right ->
            compareBySizeDesc(left, right)
        }
        // A sorted list keeps permissions that share the same usage count
        val sortedEntries = ArrayList<Map.Entry<PermissionData, MutableList<PackageUsage>>>(data.entries)
        // The comparator orders entries by usage count from largest to smallest.
        sortedEntries.sortWith(permissionComparator)

        val result = ArrayList<PermissionSummary>(sortedEntries.size)

        for(entry in sortedEntries) {
            result.add(PermissionSummary(entry.key, entry.value))
        }

        return result
    }

    private fun compareBySizeDesc(
        left: Map.Entry<PermissionData, MutableList<PackageUsage>>,
        right: Map.Entry<PermissionData, MutableList<PackageUsage>>
    ): Int {
        // Sizes are read crosswise to get descending order: left with 3 usages and right with 5
        // gives 5 - 3 = 2, so left sorts after right.
        val leftSize = right.value.size
        val rightSize = left.value.size

        return leftSize - rightSize
    }

    /**
     * A null list adds nothing, and no entry is created for the package.
     */
    fun addUsages(packageName: String, permissions: List<RequestedPermission>?){
        if(permissions != null) {
            for(p in permissions) {
                addUsage(packageName, p)
            }
        }
    }

    fun addUsage(packageName: String, usedPermissionData: RequestedPermission){
        val permission = usedPermissionData.permission()
        var usages = data[permission]
        // The first usage of a permission creates and stores its list; later usages append to it.
        if (usages == null) {
            usages = ArrayList()
            data[permission] = usages
        }
        usages.add(PackageUsage(packageName, usedPermissionData.usageDetails()))
    }
}
