/*
 * Keeps the state of an app-list screen: apps of the selected type are queried from the package
 * manager on the IO dispatcher and published through LiveData on the main thread, together with a
 * native ad. loadApps() does nothing again until setAppType() switches to a new type, which clears
 * appLoaded. If the screen is not resumed when the query ends, the list waits in installedApps
 * until publishInstalledApps() is called. loadStateLiveData turns true when loadApps() starts and
 * false once its list is published.
 */
package com.pritalia.peltatec.devinfo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.apkparser.logic.AppListLoader
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.peltatec.pixelcraft.deviceinfo.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsModel : ViewModel() {

    val context: MainApplication = MainApplication.instance
    val installAppsLiveData = MutableLiveData<MutableList<AppInfo>?>()
    val nativeAdLiveData = MutableLiveData<NativeAd>()
    private val loadStateLiveData = MutableLiveData<Boolean>()
    private var adLoaded: Boolean = false
    private var appLoaded: Boolean = false
    private var resumed: Boolean = false
    private var appType = APP_TYPE_INSTALLED_APP

    // Apps loaded while the screen was paused, published later by publishInstalledApps()
    private var installedApps: MutableList<AppInfo>? = null

    private var nativeAd: NativeAd? = null

    /**
     * The result is null when appType matches none of the three constants or when the loader
     * throws a NullPointerException, and callers then publish nothing. loadApps(false) serves the
     * installed type and loadApps(true) the system type.
     */
    private fun queryApps(): List<AppInfo>? {
        try {
            if (appType == APP_TYPE_ALL_APP) {
                return AppListLoader(context.packageManager).loadAll()
            } else if (appType == APP_TYPE_INSTALLED_APP) {
                return AppListLoader(context.packageManager).loadApps(false)
            } else if (appType == APP_TYPE_SYSTEM_APP) {
                return AppListLoader(context.packageManager).loadApps(true)
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
        return null
    }

    fun clearInstalledApps() {
        installAppsLiveData.value = ArrayList()
    }

    fun getLoadStateLiveDataPublic(): MutableLiveData<Boolean> = loadStateLiveData

    fun getLoadedNativeAd(): NativeAd? = nativeAd

    /**
     * This does nothing unless loadApps() left a pending list. Clearing installedApps afterwards
     * makes a second call a no-op, so the native ad is requested only once per pending list.
     */
    fun publishInstalledApps() {
        if (installedApps != null) {
            installAppsLiveData.value = installedApps!!
            loadStateLiveData.value = false
            installedApps = null
            loadNativeAd()
        }
    }

    /**
     * Unlike loadApps(), this ignores appLoaded and resumed and does not touch the load state, so
     * the list is published as soon as the query returns.
     */
    fun preloadApps() {
        // The main dispatcher is needed because LiveData.value may only be set on the main thread;
        // the query runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            val apps = withContext(Dispatchers.IO) { queryApps() }
            if (apps != null) {
                installAppsLiveData.value = apps.toMutableList()
                loadNativeAd()
            }
        }
    }

    /**
     * appLoaded is set before the query starts, so a repeated call while the query runs returns at
     * once. The resumed flag is read only after the query finishes.
     */
    fun loadApps() {
        if (appLoaded) return

        //load apps
        //send values to liveData
        viewModelScope.launch(Dispatchers.Main) {
            loadStateLiveData.value = true
            installAppsLiveData.value = ArrayList()
            appLoaded = true
            val apps = withContext(Dispatchers.IO) { queryApps() }
            if (apps != null) {
                installedApps = apps.toMutableList()
                if (resumed) {
                    installAppsLiveData.value = installedApps!!
                    loadStateLiveData.value = false
                    installedApps = null
                }
            }
        }
    }

    /**
     * An unchanged type returns false and keeps appLoaded, so the caller can skip reloading. For
     * example, switching from 1 to 2 returns true, and the next loadApps() queries system apps.
     */
    fun setAppType(type: Int): Boolean {
        if (appType == type) return false
        appType = type

        //Force reload
        appLoaded = false
        return true
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    /**
     * The callback stores the ad for getLoadedNativeAd() and also posts it to nativeAdLiveData.
     */
    fun loadNativeAd() {
        val adManager = AdManager.getInstance()
        adManager.loadNativeAd(R.string.native_ad_2){ nativeAd ->
            adLoaded = true
            this.nativeAd = nativeAd
            nativeAdLiveData.value = nativeAd
        }
    }

    companion object {
        const val APP_TYPE_ALL_APP: Int = 0
        const val APP_TYPE_INSTALLED_APP: Int = 1
        const val APP_TYPE_SYSTEM_APP: Int = 2
    }


}
