/*
 * Maps a received signal strength to one of the enum's constants, each holding a drawable and a
 * colour resource id for showing it; of() uses the level that rssiToLevel returns as the
 * constant's ordinal.
 */
package com.pritalia.peltatec.devinfo.utils

import com.peltatec.pixelcraft.deviceinfo.R

/**
 * A signal level of five steps (rssiToLevel(rssi, 5)), with its icon and colour.
 */
enum class Strength(private val image: Int, private val color: Int) {
    NONE(R.drawable.ic_signal_wifi_0_bar, R.color.wave_red),
    POOR(R.drawable.ic_signal_wifi_1_bar, R.color.wave_red),
    FAIR(R.drawable.ic_signal_wifi_2_bar, R.color.wave_yellow),
    GOOD(R.drawable.ic_signal_wifi_3_bar, R.color.sea_green),
    EXCELLENT(R.drawable.ic_signal_wifi_4_bar, R.color.sea_green);

    fun imageResource() = image

    fun colorResource() = color

    companion object {
        /**
         * The level is used directly as an index into values(), so the constants must stay in
         * order from weakest to strongest, and adding one also raises the level count passed in.
         */
        fun of(rssi: Int): Strength = values()[rssiToLevel(rssi, values().size)]
    }
}
