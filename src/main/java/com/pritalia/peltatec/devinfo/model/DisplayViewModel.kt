/*
 * Publishes two fixed lists of row ids and one DeviceScreenInfo through LiveData. initItems fills
 * the lists, and loadScreenInfo fills the screen info from DisplayHelper. Each call replaces the
 * previous value, so observers get the new value on the next dispatch.
 */
package com.pritalia.peltatec.devinfo.model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.peltatec.devinfo.utils.DisplayHelper
import model.DeviceScreenInfo
import com.peltatec.pixelcraft.deviceinfo.R

/**
 * Display tab model: the row keys of the screen and detail sections (string ids, which double as
 * the rows' tags) and the screen info that DisplayHelper computes.
 */
class DisplayViewModel : ViewModel() {
    private val screenItems = MutableLiveData<List<Int>>()
    private val detailItems = MutableLiveData<List<Int>>()
    private val screenInfoLiveData = MutableLiveData<DeviceScreenInfo>()

    /**
     * Uses setValue, so this must run on the main thread. Calling it again republishes equal
     * lists, and observers are notified again.
     */
    fun initItems() {
        screenItems.value = listOf(
            R.string.name, R.string.screen_height, R.string.screen_width, R.string.screen_size,
            R.string.diagonal_size, R.string.orientation, R.string.orientation_degree,
            R.string.refresh_rate, R.string.support_refresh_rate, R.string.brightness_level,
            R.string.brightness_mode, R.string.screen_timeout, R.string.hdr, R.string.hdr_capabilities,
            R.string.round_screen, R.string.widecolor_gamut
        )
        detailItems.value = listOf(
            R.string.display_bucket, R.string.display_dpi, R.string.xdpi, R.string.ydpi,
            R.string.logical_density, R.string.scaled_density, R.string.font_scale
        )
    }

    /**
     * Reads screenInfo only after prepare(activity), so the published value is the one prepared
     * for this activity. It is also a main-thread call because of setValue.
     */
    fun loadScreenInfo(activity: Activity) {
        val helper = DisplayHelper.instance
        helper.prepare(activity)
        screenInfoLiveData.value = helper.screenInfo
    }

    fun screenItemList(): LiveData<List<Int>> = screenItems

    fun detailItemList(): LiveData<List<Int>> = detailItems

    fun screenInfo(): LiveData<DeviceScreenInfo> = screenInfoLiveData
}
