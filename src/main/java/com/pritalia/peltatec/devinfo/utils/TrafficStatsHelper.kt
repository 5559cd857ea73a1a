/*
 * Runs the system ps command and logs its raw output, then walks the running app processes and
 * queries the TrafficStats transmit and receive byte counters for each process's UID.
 * logTrafficStats calls readProcessList first, so an IOException or InterruptedException from ps
 * propagates before any counters are read.
 */
package com.pritalia.peltatec.devinfo.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.TrafficStats
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Data Traffic Helper
 */
class TrafficStatsHelper {
    @Throws(IOException::class, InterruptedException::class)
    fun readProcessList() {
        val process = Runtime.getRuntime().exec("/system/bin/ps")
        val `is` = process.inputStream
        val isr = InputStreamReader(`is`)
        val br = BufferedReader(isr)
        val buffer = CharArray(5000)
        val commandOutPut = StringBuilder()
        var num: Int
        // Copies up to 5000 characters per read and stops once read returns -1 at end of stream.
        while (br.read(buffer).also { num = it } > 0) {
            commandOutPut.append(buffer, 0, num)
        }
        val rspPsnetcfg = commandOutPut.toString()
        Log.d("net", "commandOutput:$rspPsnetcfg")
        br.close()
        // Waits for ps to exit only after its output has been fully read.
        process.waitFor()
    }

    @Throws(IOException::class, InterruptedException::class)
    fun logTrafficStats(context: Context) {
        readProcessList()
        val pm: PackageManager = context.packageManager
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runService = activityManager.runningAppProcesses
        for (pi in runService) {
            // 获取进程标识
            val nUid = pi.uid
            // 流量信息
            TrafficStats.getUidTxBytes(nUid)
            TrafficStats.getUidRxBytes(nUid)
        }
    }
}
