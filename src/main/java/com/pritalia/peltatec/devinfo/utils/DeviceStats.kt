package com.pritalia.peltatec.devinfo.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.pritalia.peltatec.devinfo.MainApplication
import java.io.File

/**
 * The device statistics (memory, storage, usage) that pages, widgets and the monitor read, reached
 * as DeviceStats.instance.
 */
class DeviceStats private constructor() {

    // Memory tab: the partitions' sizes in bytes; the totals are read once by loadTotals
    private var systemTotal = 0.0
    private var systemFree = 0.0
    private var dataTotal = 0.0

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

    fun usedSystemStorage(): Double = systemTotal - systemFree

    fun totalDataStorage(): Double = dataTotal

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

    fun refresh() {
        ramSample = memoryInfo()
    }

    fun ramUsage(): Double {
        val info = ramSample ?: memoryInfo()
        return (info.totalMem - info.availMem) * 100.0 / info.totalMem
    }

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (MainApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    fun totalExternalStorage(): Long = externalStatFs()?.totalBytes ?: 0L

    fun availableExternalStorage(): Long = externalStatFs()?.availableBytes ?: 0L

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
        File("/proc/meminfo").readLines().firstOrNull { it.startsWith("$key:") }
            ?.substringAfter(':')?.trim()?.split(" ")?.get(0)?.toLong()?.times(1024) ?: 0L
    } catch (e: Exception) {
        0L
    }

    companion object {
        @JvmStatic
        val instance: DeviceStats by lazy { DeviceStats() }
    }
}
