/*
 * Gathers device statistics from StatFs, ActivityManager, /proc, Settings and system services into
 * one lazily created shared instance. The memory-tab totals come from loadTotals, while free and
 * used values are read on each call, and the system partition's used figure depends on the last
 * freeSystemStorage reading. A dashboard pass is driven from outside: refresh clears the step
 * counter, then each stat method stores its values and calls stepDone. stepDone tells the progress
 * listeners when the pass starts, each percentage, and when the step count reaches
 * DeviceInfo.count(). ramSample is shared by refresh, statRamInfo and ramUsage, and cpuTimes keeps
 * the previous /proc/stat reading between readCpuUsage calls.
 */
package com.pritalia.peltatec.devinfo.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.hardware.camera2.CameraManager
import android.hardware.SensorManager
import android.hardware.Sensor
import android.content.pm.PackageManager
import com.pritalia.peltatec.devinfo.MainApplication
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device statistics (memory, storage, usage) that pages, widgets and the monitor read, reached
 * as DeviceStats.instance.
 */
class DeviceStats private constructor() {

    // Memory tab: the partitions' sizes in bytes; the totals are read once by loadTotals
    private var systemTotal = 0.0
    private var systemFree = 0.0
    private var dataTotal = 0.0

    /**
     * Call before the total getters and the used-storage methods; until then the totals stay 0.0.
     */
    fun loadTotals() {
        systemTotal = StatFs(Environment.getRootDirectory().path).totalBytes.toDouble()
        dataTotal = StatFs(Environment.getDataDirectory().path).totalBytes.toDouble()
    }

    fun totalSystemStorage(): Double = systemTotal

    /** Reads the free space of the system partition; usedSystemStorage uses this reading. */
    fun freeSystemStorage(): Double {
        systemFree = StatFs(Environment.getRootDirectory().path).availableBytes.toDouble()
        return systemFree
    }

    /**
     * Uses the free value stored by the last freeSystemStorage call, so it equals the total until
     * that call has run.
     */
    fun usedSystemStorage(): Double = systemTotal - systemFree

    fun totalDataStorage(): Double = dataTotal

    /**
     * Unlike the system figure, this reads the free space afresh on each call.
     */
    fun usedDataStorage(): Double = dataTotal - StatFs(Environment.getDataDirectory().path).availableBytes

    /** The maker's ROM (MIUI, EMUI, ...), or null on a plain Android build. */
    fun romName(): String? = listOf(
        Shell.ROM_MIUI, Shell.ROM_EMUI, Shell.ROM_MAGIC, Shell.ROM_FLYME, Shell.ROM_OPPO, Shell.ROM_SMARTISAN,
        Shell.ROM_VIVO, Shell.ROM_QIKU, Shell.ROM_ONEPLUS, Shell.ROM_HARMONYOS
    ).firstOrNull { Shell.isRom(it) }

    fun totalRam(): Long = memoryInfo().totalMem

    fun availableRam(): Long = memoryInfo().availMem

    // The floating monitor's RAM reading: refresh takes a sample, ramUsage is its used share in percent
    private var ramSample: ActivityManager.MemoryInfo? = null

    /**
     * Also resets statStep, so the next stat method starts a new dashboard pass and fires
     * onUpdateStart.
     */
    fun refresh() {
        ramSample = memoryInfo()
        statStep = 0
    }

    fun ramUsage(): Double {
        val info = ramSample ?: memoryInfo()
        // Example: 8 GiB total with 2 GiB available gives 75.0.
        return (info.totalMem - info.availMem) * 100.0 / info.totalMem
    }

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (MainApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    fun totalExternalStorage(): Long = externalStatFs()?.totalBytes ?: 0L

    fun availableExternalStorage(): Long = externalStatFs()?.availableBytes ?: 0L

    /**
     * Null unless external storage is in the MEDIA_MOUNTED state, which makes both getters above
     * return 0.
     */
    private fun externalStatFs(): StatFs? =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            StatFs(Environment.getExternalStorageDirectory().path)
        } else null

    fun externalStorageInfo(): String = Environment.getExternalStorageDirectory().path

    fun internalStorageInfo(): String = "${Environment.getDataDirectory().path} (${Shell.getDataFsType()})"

    /** Swap size in bytes, from /proc/meminfo. */
    fun totalSwap(): Long = meminfo("SwapTotal")

    fun freeSwap(): Long = meminfo("SwapFree")

    /** A /proc/meminfo value ("SwapTotal:  2097148 kB") in bytes; 0 when absent. */
    private fun meminfo(key: String): Long = try {
        // The key is matched with its colon, so SwapTotal can't match a longer name. The first
        // field after it is taken as kB and multiplied by 1024, and any read or parse failure
        // returns 0.
        File("/proc/meminfo").readLines().firstOrNull { it.startsWith("$key:") }
            ?.substringAfter(':')?.trim()?.split(" ")?.get(0)?.toLong()?.times(1024) ?: 0L
    } catch (e: Exception) {
        0L
    }

    // Dashboard: refresh starts a stat pass; each stat step reads one group of values and tells the
    // progress listeners, the last one (DeviceInfo.count) ends the pass
    interface ProgressUpdateListener {
        fun onUpdateStart()
        fun onUpdateEnd()
        fun onProgressUpdate(percent: Int, deviceInfo: DeviceInfo?)
    }

    /**
     * Copy-on-write, so listeners may be added or removed while stepDone iterates; addIfAbsent
     * keeps one entry per listener.
     */
    private val progressListeners = CopyOnWriteArrayList<ProgressUpdateListener>()
    /**
     * Number of stat steps done in the current pass; refresh sets it back to 0.
     */
    private var statStep = 0
    /**
     * Previous /proc/stat reading as [total jiffies, idle + iowait]; null before the first call.
     */
    private var cpuTimes: LongArray? = null

    var cpuUsage = 0
        private set
    var storageTotal = 0L
        private set
    var storageFree = 0L
        private set
    var androidVersion = ""
        private set
    var appCount = 0
        private set
    var wifiEnabled = false
        private set
    var bluetoothEnabled = false
        private set
    var mobileDataEnabled = false
        private set
    var featureCount = 0
        private set
    /** Screen brightness in percent. */
    var brightness = 0
        private set
    var cameraCount = 0
        private set
    var sensorCount = 0
        private set
    var hasFingerprint = false
        private set

    fun appendProgressUpdateListener(listener: ProgressUpdateListener) {
        progressListeners.addIfAbsent(listener)
    }

    fun removeProgressUpdateListener(listener: ProgressUpdateListener) {
        progressListeners.remove(listener)
    }

    /**
     * The first step of a pass fires onUpdateStart. The percent uses integer division, so with
     * DeviceInfo.count() = 12 the third step reports 25. onUpdateEnd fires only when the step
     * count equals that count exactly.
     */
    private fun stepDone() {
        if (statStep == 0) progressListeners.forEach { it.onUpdateStart() }
        statStep++
        progressListeners.forEach { it.onProgressUpdate(statStep * 100 / DeviceInfo.count(), DeviceInfo) }
        if (statStep == DeviceInfo.count()) progressListeners.forEach { it.onUpdateEnd() }
    }

    /** The CPU's busy share in percent since the previous reading of /proc/stat; 0 where it can't be read. */
    fun readCpuUsage(): Int {
        val times = try {
            File("/proc/stat").readLines().first { it.startsWith("cpu ") }
                .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
        } catch (e: Exception) {
            return 0
        }
        // idle and iowait are the idle times
        val now = longArrayOf(times.sum(), times[3] + times.getOrElse(4) { 0L })
        val before = cpuTimes
        cpuTimes = now
        // The first call only stores a baseline and returns 0, as does a reading whose total
        // hasn't grown.
        if (before == null || now[0] <= before[0]) return 0
        // Busy share is 100 minus the idle share of the elapsed time: total 1000→1200 and idle
        // 800→850 give 100 − 50·100/200 = 75.
        return (100 - (now[1] - before[1]) * 100 / (now[0] - before[0])).toInt().coerceIn(0, 100)
    }

    fun statCpuUsage() {
        cpuUsage = readCpuUsage()
        stepDone()
    }

    fun statStorageInfo() {
        val statFs = StatFs(Environment.getDataDirectory().path)
        storageTotal = statFs.totalBytes
        storageFree = statFs.availableBytes
        stepDone()
    }

    fun statRamInfo() {
        // Refreshes the same sample that ramUsage reads.
        ramSample = memoryInfo()
        stepDone()
    }

    fun statOSInfo() {
        androidVersion = DeviceInfo.versionName()
        stepDone()
    }

    fun statSystemInfo() {
        appCount = MainApplication.instance.packageManager.getInstalledPackages(0).size
        stepDone()
    }

    fun statHardwareInfo() {
        val context = MainApplication.instance
        wifiEnabled = ViewUtils2.isWifiEnabled(context)
        bluetoothEnabled = ViewUtils2.isBluetoothEnabled(context)
        mobileDataEnabled = ViewUtils2.isMobileDataEnabled(context)
        stepDone()
    }

    fun statSystemFeatures() {
        featureCount = MainApplication.instance.packageManager.systemAvailableFeatures?.size ?: 0
        stepDone()
    }

    fun statDisplayInfo() {
        val level = Settings.System.getInt(MainApplication.instance.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        // Scales the 0–255 setting to percent with integer division: 128 gives 50, and a missing
        // setting gives 0.
        brightness = level * 100 / 255
        stepDone()
    }

    fun statCameraInfo() {
        // Any failure of the camera service, such as a CameraAccessException, counts as 0 cameras.
        cameraCount = try {
            (MainApplication.instance.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.size
        } catch (e: Exception) {
            0
        }
        stepDone()
    }

    fun statSensorInfo() {
        val manager = MainApplication.instance.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorCount = manager.getSensorList(Sensor.TYPE_ALL).size
        stepDone()
    }

    fun statFingerPrintInfo() {
        hasFingerprint = MainApplication.instance.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        stepDone()
    }

    companion object {
        @JvmStatic
        val instance: DeviceStats by lazy { DeviceStats() }
    }
}
