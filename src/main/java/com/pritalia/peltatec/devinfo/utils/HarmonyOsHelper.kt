package com.pritalia.peltatec.devinfo.utils

/**
 * HarmonyOS detection on top of Shell's ROM probe, which reads the HarmonyOS platform version
 * property.
 */
object HarmonyOsHelper {
    /**
     * The value is trimmed before parsing, so surrounding whitespace or a trailing newline still
     * gives the level.
     */
    private const val KEY_API_VERSION = "hw_sc.build.os.apiversion"

    fun isHarmonyOs(): Boolean = Shell.isRom(Shell.ROM_HARMONYOS)

    fun harmonyOsVersion(): String = Shell.romVersion

    /** 0 when the property is missing or not a number. */
    fun harmonyOsApiLevel(): Int = Shell.getSystemProperty(KEY_API_VERSION).trim().toIntOrNull() ?: 0
}
