/*
 * On run, fills DeviceInfo's screen and display fields. It then copies the GL renderer, vendor and
 * GPU version strings that DeviceSettings already holds into DeviceInfo. Next it asks DeviceName
 * for the device's market name and notifies DeviceReporter. The name arrives through a callback,
 * which stores the brand and name in DeviceSettings. So those values may not be saved yet when
 * onDisplayInfoLoaded is called.
 */
package com.pritalia.peltatec.devinfo.task

import android.os.Build
import android.util.Log
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.model.DeviceReporter
import com.pritalia.peltatec.devinfo.utils.BaseTask
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.jaredrummler.android.device.DeviceName

class InitDisplayTask : BaseTask() {

    private fun requestDeviceName() {

        DeviceName.with(MainApplication.instance)
            .request(::onDeviceNameReceived)
    }


    private fun onDeviceNameReceived(info: DeviceName.DeviceInfo, e: Exception?) {

        val codeName = info.codename

        val restName = info.name

        val brand = Build.BRAND
        DeviceSettings.putString("brand", brand)
        // The brand is stored before the name.
        DeviceSettings.putString("device_name", restName!!)
    }


    override fun run() {
        Log.d("task", "InitDisplayTask.start")
        // Used only to log how long run took.
        val startTime = System.currentTimeMillis()

        DeviceInfo.initScreenInfo()
        DeviceInfo.initDisplayMetrics()
        DeviceInfo.initRefreshRate()
        DeviceInfo.initPhysicalSize()
        DeviceInfo.initHdrCapabilities()
        DeviceInfo.initDensity()
        DeviceInfo.initScreenResolution()
        DeviceInfo.initDisplayName()
        DeviceInfo.initOrientation()


        // These are read from DeviceSettings, not queried here, so DeviceInfo gets whatever was
        // stored earlier under these keys.
        val glRender = DeviceSettings.getString("gl_render")
        val vendor = DeviceSettings.getString("gl_vendor")
        val glVersion = DeviceSettings.getString("gpu_version")


        DeviceInfo.setGlRenderer(glRender)
        DeviceInfo.setGlVendor(vendor)
        DeviceInfo.setGpuVersion(glVersion)

        requestDeviceName()

        Log.d("task", "InitDisplayTask.time = ${(System.currentTimeMillis() - startTime)}")
        // Called last, after every DeviceInfo init step and the GL values.
        DeviceReporter.onDisplayInfoLoaded()
    }


}
