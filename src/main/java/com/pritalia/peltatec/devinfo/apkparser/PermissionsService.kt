/*
 * Builds permission summaries for an installed package from its PackageInfo. getPackagePermissions
 * combines two lists. One holds the permissions the package declares, copied as name, group and
 * protection level. The other holds the permissions it requests, each tested for a granted flag
 * and looked up in the PackageManager for its group, description and protection level. The
 * companion's formatPermissionName turns a permission constant into readable text and shares no
 * state with the instance methods.
 */
package com.pritalia.peltatec.devinfo.apkparser

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

class PermissionsService {

    private fun collectDeclaredPermissions(packageInfo: PackageInfo): List<PermissionData> {
        // A package that declares no permissions yields an empty list rather than null.
        val permissionInfos = packageInfo.permissions ?: return ArrayList(0)
        val permissions: MutableList<PermissionData> = ArrayList(permissionInfos.size)

        for (info in permissionInfos) {
            permissions.add(
                PermissionData(
                    info.name,
                    group = info.group,
                    protectionLevel = info.protectionLevel
                )
            )
        }
        return permissions
    }

    fun getPackagePermissions(
        packageInfo: PackageInfo,
        packageManager: PackageManager
    ): PackagePermissions {
        val permissions = collectDeclaredPermissions(packageInfo)
        val requestedPermissions = getRequestedPermissionStates(packageInfo, packageManager)
        return PackagePermissions(permissions, requestedPermissions)
    }

    fun getRequestedPermissionStates(
        packageInfo: PackageInfo,
        packageManager: PackageManager
    ): List<RequestedPermission> {
        val permissions = packageInfo.requestedPermissions ?: return emptyList()
        // Read in step with the requested names: flags[i] holds the bits for permissions[i].
        val flags = packageInfo.requestedPermissionsFlags!!
        val requestedPermissions: MutableList<RequestedPermission> =
            ArrayList(permissions.size)

        for (i in permissions.indices) {
            val name = permissions[i]
            // Bitmask test: the permission counts as granted only when the
            // REQUESTED_PERMISSION_GRANTED bit is set in its flags.
            val granted = (flags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0

            val permissionData = run {
                try {
                    val androidPermissionInfo =
                        packageManager.getPermissionInfo(name, PackageManager.GET_META_DATA)
                    val description: CharSequence? =
                        androidPermissionInfo.loadDescription(packageManager)
                    Log.d("apps", "$name:$granted")
                    PermissionData(
                        name,
                        group = androidPermissionInfo.group,
                        description = description,
                        granted = granted,
                        protectionLevel = androidPermissionInfo.protectionLevel
                    )
                } catch (ignore: Exception) {
                    // If the lookup throws, for example because the system has no permission with
                    // this name, the entry keeps only the name. The granted result still reaches
                    // RequestedPermission below.
                    PermissionData(name)
                }

            }
            requestedPermissions.add(RequestedPermission(permissionData, granted))
        }
        return requestedPermissions
    }

    companion object {
        // Turns a constant-style name into words: underscores become spaces, and every letter
        // except the first one and those right after a space is lowercased.
        fun formatPermissionName(name: String): String {
            var chars = StringBuilder(name)
            val dot = name.lastIndexOf(".")
            // Text up to and including the last dot is dropped, unless the dot is at index 0 or
            // there is none.
            if (dot > 0 && dot < name.length) {
                chars = StringBuilder(name.substring(dot + 1))
            }
            var i = 0
            var afterSpace = false
            // Index 0 is never changed, because the loop always looks at i + 1. Example:
            // "android.permission.READ_CONTACTS" is first cut to "READ_CONTACTS". The underscore
            // then becomes a space, the C after it stays as it is, and the other letters are
            // lowercased, giving "Read Contacts".
            while (i + 1 < chars.length) {
                val ch = chars[i + 1]
                if (ch == '_') {
                    chars.replace(i + 1, i + 2, " ")
                    afterSpace = true
                } else {
                    if (!afterSpace) {
                        chars.replace(i + 1, i + 2, ch.lowercaseChar().toString())
                    }
                    afterSpace = false
                }
                i++
            }
            return chars.toString()
        }
    }
}
