package com.pritalia.peltatec.devinfo.utils

import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R
import java.io.File

/**
 * The memory technologies of the device, for the memory page.
 */
object RomUtils {

    /** The RAM type that the boot properties name, e.g. "8GB,Micron,LPDDR5" gives LPDDR5. */
    fun detectRamType(): String {
        // The two properties are joined so the type is found in whichever of them names it.
        val ddr = Shell.getSystemProperty("ro.boot.hardware.ddr") + " " + Shell.getSystemProperty("ro.boot.ddr_type")
        // Matches DDR or LPDDR and the word characters after it: "lpddr4x" gives LPDDR4X.
        return Regex("LP?DDR\\w*", RegexOption.IGNORE_CASE).find(ddr)?.value?.uppercase()
            ?: MainApplication.instance.getString(R.string.unknown)
    }

    /** UFS storage shows up as a SCSI disk (sda), eMMC as mmcblk0. */
    fun detectStorageType(): String = when {
        // sda is checked first, so a device with both counts as UFS.
        File("/sys/block/sda").exists() -> "UFS"
        File("/sys/block/mmcblk0").exists() -> "eMMC"
        else -> MainApplication.instance.getString(R.string.unknown)
    }
}
