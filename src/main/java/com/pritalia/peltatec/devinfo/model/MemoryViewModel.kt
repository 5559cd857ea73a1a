/*
 * Gathers storage, RAM, swap and external storage figures, formats them into one StorageInfo, and
 * publishes it through storageLiveData; it also opens system settings screens and asks the system
 * to kill other apps' background processes. loadMemoryInfo does its reads and formatting on the IO
 * dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is cleared. Raw
 * numbers come from the DeviceStats singleton, whose totals are loaded lazily the first time the
 * system total reads zero. RAM and storage type strings are detected only when DeviceSettings has
 * none cached, then written back for later calls.
 */
package com.pritalia.peltatec.devinfo.model

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.pritalia.peltatec.devinfo.utils.RomUtils
import com.peltatec.pixelcraft.deviceinfo.R
import info.StorageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemoryViewModel : ViewModel() {

    /**
     * Written only by loadMemoryInfo through postValue, so observers receive each new snapshot on
     * the main thread and only the latest one is kept.
     */
    val storageLiveData = MutableLiveData<StorageInfo>()

    /** Use application context whenever we need it for strings */
    private val appContext: Context = MainApplication.instance.getApplicationContext()

    fun reset() {}
    fun openAppMemorySettings(context: Context) {
        try {
            // If no activity handles this action, startActivity throws and the catch shows a long
            // toast instead of letting the exception escape.
            context.startActivity(Intent("android.settings.APP_MEMORY_USAGE"))
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.activity_not_found_sharing), Toast.LENGTH_LONG).show()
        }
    }
    fun openInternalStorageSettings(context: Context) {
        try {
            context.startActivity(Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.activity_not_found_sharing), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Raw results are loaded in IO thread.  PostValue with all the formatted result
     */
    fun loadMemoryInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // A zero total is treated as "never loaded", so loadTotals runs before any derived
            // value below is read.
            if (DeviceStats.instance.totalSystemStorage() == 0.0) {
                // First-time totals not computed
                DeviceStats.instance.loadTotals()
            }

            val totalInternalMemory: Double = DeviceStats.instance.totalSystemStorage()
            DeviceStats.instance.freeSystemStorage()
            val usedInternalMemory: Double = DeviceStats.instance.usedSystemStorage()
            val availableRom = DeviceStats.instance.romName()
            // For example, 12.0 used of 48.0 total gives 25.0, which becomes 25 at the later
            // toInt.
            val percInternal: Double = usedInternalMemory / totalInternalMemory * 100
            val usedInternalText = appContext.getString(
                R.string.used_storage_info,
                FormatUtils.formatDoubleSize(usedInternalMemory),
                FormatUtils.formatDoubleSize(totalInternalMemory)
            )

            // Load RAM info
            val totalMemory: Long = DeviceStats.instance.totalRam()
            val usedMemory: Long = totalMemory - DeviceStats.instance.availableRam()
            // Multiplying before dividing keeps Long integer division useful: 3221225472 used of
            // 8589934592 gives 321122547200 / 8589934592 = 37. A zero total falls back to a fixed
            // 60.
            val percUsedRAM = if (totalMemory > 0L) (100 * usedMemory / totalMemory).toInt() else 60
            val ramUsageText = appContext
                .getString(
                    R.string.used_storage_info,
                    FormatUtils.formatSize(usedMemory),
                    FormatUtils.formatSize(totalMemory)
                )

            val externalTitle = appContext.getString(R.string.DashExternalStorage)
            val externalTotal = DeviceStats.instance.totalExternalStorage()
            val freeBytesExternal = DeviceStats.instance.availableExternalStorage()
            val externalAvailableStrNew = FormatUtils.formatSize(externalTotal)
            // Unlike RAM and swap, this percentage is the free share of external storage, not the
            // used share, with the same fallback of 60 for a zero total.
            val percExternalAvailable =
                if (externalTotal > 0L) (100 * freeBytesExternal / externalTotal).toInt() else 60
            val externalAvailableStr = DeviceStats.instance.externalStorageInfo()
            val internalMemoryTitle = appContext.getString(R.string.internal_storage)
            val internalInfo = DeviceStats.instance.internalStorageInfo()
            val totalData = DeviceStats.instance.totalDataStorage()
            val usedData = DeviceStats.instance.usedDataStorage()
            // This uses Double arithmetic with no zero guard; if both values are zero the result
            // is NaN, which toInt turns into 0.
            val percUsedInternal = (100.0 * usedData / totalData).toInt()

            // Swap info; a non-zero total marks ZSWAP
            val totalSwap = DeviceStats.instance.totalSwap()
            val freeSwap = DeviceStats.instance.freeSwap()
            // A zero swap total drives the empty label passed to StorageInfo in place of "ZSWAP".
            val noSwap = totalSwap == 0L
            val usedSwap = totalSwap - freeSwap
            val percSwap = if (totalSwap > 0L) (100 * usedSwap / totalSwap).toInt() else 60
            val swapUsageText = appContext.getString(
                R.string.used_storage_info,
                FormatUtils.formatSize(usedSwap),
                FormatUtils.formatSize(totalSwap)
            )
            val internalAvailableStrNew = FormatUtils.formatDoubleSize(totalData)

            // RAM and storage types, detected once and cached
            val ramModel = DeviceSettings.getRamType()
            // The cached value is kept unless it is empty; then detection replaces it and the
            // result is stored, using an empty string when detection returns null.
            var checkedRamModel = DeviceSettings.getRamType()
            if (TextUtils.isEmpty(ramModel)) {
                checkedRamModel = RomUtils.detectRamType()
                DeviceSettings.setRamType(checkedRamModel.orEmpty())
            }
            // Same cache-then-detect pattern as the RAM type, applied to the storage type.
            var checkedDataType = DeviceSettings.getDataType()
            if (TextUtils.isEmpty(checkedDataType)) {
                checkedDataType = RomUtils.detectStorageType()
                DeviceSettings.setDataType(checkedDataType.orEmpty())
            }

            val systemStorageTitle = appContext.getString(R.string.system_storage)
            val percSystemStorage = percInternal.toInt()

            // Arguments are positional, so their order must match the StorageInfo constructor
            // exactly. Each !! throws inside the coroutine if its value is null, and then nothing
            // is posted.
            val mem = StorageInfo(
                systemStorageTitle,
                checkedRamModel!!,
                availableRom ?: "",
                usedInternalText,
                "$percSystemStorage%",
                percSystemStorage,
                "Ram",
                FormatUtils.formatSizeShort(totalMemory),
                FormatUtils.formatSizeShort(usedMemory),
                ramUsageText,
                "$percUsedRAM %",
                percUsedRAM,
                if (noSwap) "" else "ZSWAP",
                FormatUtils.formatSizeShort(totalSwap),
                FormatUtils.formatSizeShort(usedSwap),
                swapUsageText,
                "$percSwap%",
                percSwap,
                //External
                externalTitle,
                FormatUtils.formatSizeShort(freeBytesExternal),
                externalAvailableStr,
                externalAvailableStrNew,
                "${percExternalAvailable}% ",
                percExternalAvailable,
                //Internal
                internalMemoryTitle,
                checkedDataType!!,
                internalInfo,
                internalAvailableStrNew,
                FormatUtils.formatDoubleSize(usedData),
                percUsedInternal,
                DeviceInfo.deviceName(),
                DeviceInfo.deviceModel(),
                DeviceInfo.deviceBrand(),
            )
            // Update
            storageLiveData.postValue(mem)

        }
    }

    fun killBackgroundProcesses() {
        // Runs on the caller's thread. The system only allows killBackgroundProcesses when the app
        // holds the KILL_BACKGROUND_PROCESSES permission.
        val ams = MainApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myProc = appContext.packageName
        // Processes are matched by name, and this app's own package name is filtered out so that
        // it never targets itself.
        ams.runningAppProcesses.filter { ps ->
            ps.processName != myProc
        }.forEach { ps ->
            ams.killBackgroundProcesses(ps.processName)
        }
    }

}
