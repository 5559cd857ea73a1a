package com.pritalia.peltatec.devinfo.apkparser

/**
 * A permission as the package manager describes it. Two instances are the same permission when
 * their names match, whatever grant state or description they carry, so usages of one permission
 * by several apps group under one key.
 */
class PermissionData(
    val name: String,
    val group: String? = null,
    description: CharSequence? = null,
    val granted: Boolean = false,
    val protectionLevel: Int = 0,
) : java.io.Serializable {
    /** Kept as plain text, so the permission can travel in an Intent. */
    val description: String? = description?.toString()

    /** The shared user of the app that declares the permission, when the loader knows it. */
    var sharedUserId: String? = null
    /**
     * Set by PermissionDetailActivity.fillSharedUser. It is null until then or when nothing is
     * found.
     */
    var sharedUserLabel: String? = null

    /**
     * Only the name is compared. Grant state, group, description and shared user are ignored, and
     * hashCode must stay on name alone to match.
     */
    override fun equals(other: Any?): Boolean = other is PermissionData && other.name == name

    override fun hashCode(): Int = name.hashCode()
}

/** A permission that an app requests, with whether it is granted to that app. */
class RequestedPermission(private val permission: PermissionData, val granted: Boolean) {

    fun permission(): PermissionData = permission

    /**
     * Returns the same value as granted.
     */
    fun usageDetails(): Boolean = granted

    val title: String
        get() = PermissionsService.formatPermissionName(permission.name)

    /**
     * The raw permission name, while title is the formatted one.
     */
    val label: CharSequence
        get() = permission.name

    val detail: String?
        get() = permission.description

    val protectionLevel: Int
        get() = permission.protectionLevel
}

/** The permissions an app declares and the ones it requests. */
class PackagePermissions(val declared: List<PermissionData>, val requested: List<RequestedPermission>)
