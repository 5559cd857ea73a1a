/*
 * Turns a permission's protectionLevel flags into a localized label, judged only by the base level
 * bits.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.pm.PermissionInfo
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R

object PermissionLevels {

    @JvmStatic
    fun getProtectionLevelLabel(level: Int): String {
        val context = MainApplication.instance
        // Only the base level counts, so signature|privileged is labelled signature.
        return when (level and PermissionInfo.PROTECTION_MASK_BASE) {
            // Dangerous and signature get their own labels; any other base value is labelled
            // normal.
            PermissionInfo.PROTECTION_DANGEROUS ->
                context.getString(R.string.permissions_protection_dangerous)

            PermissionInfo.PROTECTION_SIGNATURE ->
                context.getString(R.string.permissions_protection_signature)


            else -> context.getString(R.string.permissions_protection_normal)
        }
    }
}
