/*
 * Standalone Wi-Fi helpers that estimate distance, bucket RSSI into bars, format IPv4 ints and
 * strip SSID quotes.
 */
package com.pritalia.peltatec.devinfo.utils

import java.math.BigInteger
import java.net.InetAddress
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.log10

private const val DISTANCE_MHZ_M = 27.55
private const val MIN_RSSI = -100
private const val MAX_RSSI = -55
private const val QUOTE = "\""

/**
 * 根据频率和信号强度计算物理距离（单位：米）
 */
fun calculateDistance(frequency: Int, level: Int): Double {
    // Free-space path loss solved for distance with frequency in MHz; e.g. 2412 MHz at -60 gives
    // 10^((27.55-67.65+60)/20) ≈ 9.9 m.
    val distance = Math.pow(10.0, (DISTANCE_MHZ_M -
            (20 * log10(frequency.toDouble())) +
            abs(level)) / 20.0)
    return distance
}

/**
 * 根据rssi计算信号等级
 *
 * @param rssi      信号强度
 * @param numLevels 格栅数量
 * @return 信号等级
 */
fun rssiToLevel(rssi: Int, numLevels: Int): Int {
    // Values are clamped at both ends and scaled linearly in between with integer division; e.g.
    // -70 with 5 levels gives 30*4/45 = 2.
    return when {
        rssi <= MIN_RSSI -> {
            0
        }
        rssi >= MAX_RSSI -> {
            numLevels - 1
        }
        else -> {
            (rssi - MIN_RSSI) * (numLevels - 1) / (MAX_RSSI - MIN_RSSI)
        }
    }
}

/**
 * 将ip地址转化为字符串格式
 *
 * @param ipAddress 整数形式的ip地址
 * @return 字符串形式的ip地址
 */
fun intToIpAddress(ipAddress: Int): String {
    return try {
        var address = ipAddress
        // Reversal puts the first octet in the top byte; e.g. 0x0501A8C0 becomes 0xC0A80105, which
        // is 192.168.1.5.
        if (ByteOrder.LITTLE_ENDIAN == ByteOrder.nativeOrder()) {
            address = Integer.reverseBytes(address)
        }
        val bigInteger = BigInteger.valueOf(address.toLong())
        // A zero first octet gives toByteArray fewer than 4 bytes, so getByAddress throws and the
        // empty string is returned.
        InetAddress.getByAddress(bigInteger.toByteArray()).hostAddress!!
    } catch (e: Exception) {
        String.empty()
    }
}

/**
 * 去除ssid周围的双引号
 *
 * @param ssid 原始ssid
 * @return 去除双引号后的ssid
 */
fun removeQuotes(ssid: String): String {
    return ssid.removePrefix(QUOTE).removeSuffix(QUOTE)
}

/**
 * The empty string.
 */
fun String.Companion.empty(): String = ""
