package com.pritalia.peltatec.devinfo.utils

import java.util.Locale

object FormatUtils {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB", "PB")

    /**
     * A byte count in binary units with two decimals: 0 gives "0 B", 1536 gives "1.50 KB".
     */
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, UNITS[unit])
    }

    /** A Celsius temperature as whole degrees Fahrenheit: 25 gives "77 °F". */
    fun formatTemperature(celsius: Int): String = "${celsius * 9 / 5 + 32} °F"
}
