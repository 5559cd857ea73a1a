/*
 * Builds one CameraBean per camera id from its camera2 characteristics: the JPEG output sizes with
 * the facing label, their ratio, and the first focal length. collectCameras does nothing without
 * the CAMERA permission. Otherwise it clears cameraBeans and refills it synchronously on the
 * calling thread. The shared instance comes from the companion's lazy property.
 */
package com.pritalia.peltatec.devinfo.task

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.peltatec.pixelcraft.deviceinfo.R
import o1.CameraBean
import java.util.concurrent.CopyOnWriteArrayList

class CameraInfoCollector {
    private val context: MainApplication = MainApplication.instance
    /**
     * A copy-on-write list lets readers iterate while collection appends; each collection starts
     * it anew.
     */
    val cameraBeans = CopyOnWriteArrayList<CameraBean>()

    fun collectCameras() {
        if (!ViewUtils2.hasPermission(MainApplication.instance, Manifest.permission.CAMERA)) {
            // Returning here leaves cameraBeans as it was.
            return
        }
        cameraBeans.clear()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val allIDs = manager.cameraIdList

        for (id in allIDs) {
            val character = manager.getCameraCharacteristics(id)
            val map = character[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            // Stays null when there is no stream configuration map; the null is then passed to
            // formatSize and formatRatio.
            var sizes: Array<Size>? = null
            if (map != null) {
                sizes = map.getOutputSizes(ImageFormat.JPEG)
            }

            val cameraSide = character[CameraCharacteristics.LENS_FACING]

            // A missing LENS_FACING value is null and falls through to the unknown label.
            val rotate = when (cameraSide) {
                CameraCharacteristics.LENS_FACING_BACK -> context.getString(R.string.camera_back)
                CameraCharacteristics.LENS_FACING_FRONT -> context.getString(R.string.camera_front)
                CameraCharacteristics.LENS_FACING_EXTERNAL -> context.getString(R.string.external)
                else -> context.getString(R.string.unknown)
            }

            val focuses =
                character[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]


            // Gives text like "<formatted sizes> - " followed by the back, front or external
            // label.
            val size: String =
                DeviceInfo.formatSize(sizes) + " - " + rotate
            val ratio = DeviceInfo.formatRatio(sizes)

            var focus = ""
            if (focuses != null && focuses.isNotEmpty()) {
                // Only the first focal length is shown, for example 4.38 followed by the camera_mm
                // string; with no focal lengths, focus stays empty.
                focus = "${focuses[0]} ${context.getString(R.string.camera_mm)}"
            }
            val bean = CameraBean(id, size, ratio, focus)
            cameraBeans.add(bean)
        }

    }


    companion object {

        /**
         * Created on first access; Kotlin's default lazy is synchronized, so all threads get the
         * same object.
         */
        val instance: CameraInfoCollector by lazy { CameraInfoCollector() }


    }
}
