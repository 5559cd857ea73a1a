/*
 * Reads the device's thermal zones on a background dispatcher and publishes them as a list of type
 * and temperature entries through thermalLiveData. loadThermals does one first read while toggling
 * the loading flag. After that, resumeUpdates and pauseUpdates control a main-looper handler whose
 * message 0 calls updateThermal. updateThermal re-reads the zones and sends message 0 again after
 * DELAYED_TIME, so refreshes keep repeating until isCanceled is set.
 */
package com.pritalia.peltatec.devinfo.model

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import entity.InputDeviceInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThermalModel : ViewModel() {

    var thermalLiveData = MutableLiveData<List<InputDeviceInfo>>()

    var scheduledExecutorService: ScheduledExecutorService? = null

    private val mLoadLiveData = MutableLiveData<Boolean>()


    /**
     * Set before the coroutine starts, so loadThermals reads only once per model, even if that
     * read fails.
     */
    private var mLoaded = false

    // Message 0 triggers a periodic thermal refresh on the main thread
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    updateThermal()
                }
            }
        }
    }

     /**
      * Checked on the main thread after each refresh; a refresh already running when pauseUpdates
      * is called still publishes its list but schedules no next one.
      */
     var isCanceled = false


    fun getLoadLiveData(): MutableLiveData<Boolean> {
        return mLoadLiveData
    }

     fun loadThermals() {
        if (mLoaded) {
            return
        }
        mLoaded = true

        viewModelScope.launch(Dispatchers.Default) {
            try {
                // True is posted before the read and false after it; if the try block throws, the
                // message is logged to analytics instead.
                mLoadLiveData.postValue(true)
                val list = readThermals()
                mLoadLiveData.postValue(false)
                thermalLiveData.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()

                Analytics2.logEvent("thermal_error", "${e.localizedMessage}")
            }
        }
    }

    // Reads type and temperature of every thermal zone under sysfs, skipping zones reporting zero or less
    private fun readThermals(): List<InputDeviceInfo> {
        val list = mutableListOf<InputDeviceInfo>()
        val dir = File(thermalRoot)
        if (!dir.exists()) {
            return list
        }
        // A null or empty listing gives an empty list; return@forEach skips a zone missing its
        // temp or type file and moves to the next one.
        dir.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
            try {
                val tempFile =
                    File(file.absolutePath + "/temp").takeIf { it.exists() } ?: return@forEach
                val typeFile =
                    File(file.absolutePath + "/type").takeIf { it.exists() } ?: return@forEach
                val tempReader = FileReader(tempFile)
                val br = BufferedReader(tempReader)
                val temp = br.use { it.readLine() }
                val typeReader = FileReader(typeFile)
                val br1 = BufferedReader(typeReader)
                val type = br1.use { it.readLine() }
                // Zones reading "0" or a negative value are dropped, e.g. "-5" parses but fails
                // num > 0; non-numeric text makes toInt throw, which the catch below absorbs for
                // that zone only.
                if (temp.trim() != "0") {
                    val num = temp.trim().toInt()
                    if (num > 0) {
                        list.add(InputDeviceInfo(type, DeviceInfo.toDisplayString(temp)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return list
    }

    fun resumeUpdates() {
        isCanceled = false
        // Removing any pending message 0 first keeps a single scheduled refresh even if resume is
        // called twice.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, DELAYED_TIME)
    }

    fun pauseUpdates() {
        isCanceled = true
        handler.removeMessages(0)
    }

    fun updateThermal() {
        viewModelScope.launch(Dispatchers.Default) {
            val list = readThermals()
            withContext(Dispatchers.Main) {
                // This runs on Main, so the value is set directly instead of posted.
                thermalLiveData.value = list
                if (!isCanceled) {
                    handler.sendEmptyMessageDelayed(0, DELAYED_TIME)
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds, as sendEmptyMessageDelayed expects.
         */
        const val DELAYED_TIME: Long = 3500

        /**
         * The folder of the thermal zones, one subfolder each with a type and a temp file.
         */
        var thermalRoot = "/sys/devices/virtual/thermal/"
    }
}
