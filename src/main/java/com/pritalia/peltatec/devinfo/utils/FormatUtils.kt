package com.pritalia.peltatec.devinfo.utils

import java.util.Locale

object FormatUtils {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB", "PB")

    /**
     * A byte count in binary units with two decimals: 0 gives "0 B", 1536 gives "1.50 KB".
     */
    fun formatSize(size: Long): String {
        // Below 1024 the count shows whole, without decimals: 1023 gives "1023 B".
        if (size < 1024) return "$size B"
        var value = size.toDouble()
        var unit = 0
        // Stops at PB, so larger values show as thousands of PB.
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f %s", value, UNITS[unit])
    }

    /** A Celsius temperature as whole degrees Fahrenheit: 25 gives "77 °F". */
    fun formatTemperature(celsius: Int): String = "${celsius * 9 / 5 + 32} °F"

    /** A byte count given as a Double, as formatSize shows it. */
    fun formatDoubleSize(size: Double): String = formatSize(size.toLong())

    /** A byte count with one decimal: 8321499136 gives "7.8 GB". */
    fun formatSizeShort(size: Long): String {
        if (size < 1024) return "$size B"
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit])
    }

    /** Bytes per second: 1536.0 gives "1.50 KB/s". */
    fun formatSpeed(bytesPerSecond: Double): String = formatSize(bytesPerSecond.toLong()) + "/s"
}
