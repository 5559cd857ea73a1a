/*
 * Keeps up to five AppDetailData objects keyed by package name, so one part of the app can store
 * an entry and another can fetch it later by that key. Both methods are synchronized on the
 * object, so only one thread touches the map at a time.
 */
package com.pritalia.peltatec.devinfo.apkparser.util

import com.pritalia.peltatec.devinfo.apkparser.AppDetailData
import java.util.LinkedHashMap

/**
 * Keeps the most recently used app detail data, keyed by package name
 */
object AppDetailDataExchange {
    /**
     * Access order (true) moves every read or write to the newest end, and once a sixth entry
     * arrives the least recently used one is evicted.
     */
    private val appDataCache = object : LinkedHashMap<String, AppDetailData>(5, 0.75f, true) {
        override fun removeEldestEntry(eldest: Map.Entry<String, AppDetailData>): Boolean {
            return size > 5
        }
    }

    @Synchronized
    fun getCachedAppDetailData(packageName: String): AppDetailData? {
        return appDataCache[packageName]
    }

    @Synchronized
    fun cacheAppDetailData(appDetailData: AppDetailData): String {
        val packageName = appDetailData.apkMeta().packageName()
        appDataCache[packageName] = appDetailData
        return packageName
    }
}
