package com.pritalia.peltatec.devinfo.apkparser.util

/** The version name as the general tab shows it; an app without one shows "N/A". */
object SizeFormatter {
    @JvmStatic
    fun format(value: String?): String = if (value.isNullOrEmpty()) "N/A" else value
}

/** The install location a manifest asks for (PackageInfo.installLocation). */
object StorageFormatter {
    @JvmStatic
    fun format(installLocation: Int): String = when (installLocation) {
        // 0, 1 and 2 are PackageInfo's auto, internal-only and prefer-external; anything else,
        // unspecified (-1) too, shows "Internal".
        0 -> "Auto"
        1 -> "Internal only"
        2 -> "Prefer external"
        else -> "Internal"
    }
}
