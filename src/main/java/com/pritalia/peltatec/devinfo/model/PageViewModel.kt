/*
 * Supplies the System tab's data. Four LiveData lists of string ids fix each group's rows and
 * their order, and nineteen value LiveData hold the texts, resource ids, flags and DRM pairs
 * behind them. load sets the uptimes at once on the calling thread, then starts one IO coroutine
 * that posts every other value as soon as it is read, so rows fill in one by one. reset cancels
 * that coroutine, and removeObservers detaches one owner from all value LiveData while the row-id
 * lists stay observed.
 */
package com.pritalia.peltatec.devinfo.model

import android.app.ActivityManager
import android.content.Context
import android.media.MediaDrm
import android.os.SystemClock
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.utils.Shell
import com.peltatec.pixelcraft.deviceinfo.R
import java.util.TimeZone
import java.util.UUID
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Values of the System tab: the row ids of its four groups and the values that need the system,
 * the shell or MediaDrm, loaded off the main thread and published through LiveData.
 */
class PageViewModel : ViewModel() {

    /**
     * These are created with their value, so an observer gets the row list on its first dispatch
     * without any load.
     */
    private val systemItems = MutableLiveData(
        listOf(
            R.string.version_name, R.string.api_level, R.string.build_number, R.string.build_time,
            R.string.build_id, R.string.security_path_level, R.string.base_band, R.string.language,
            R.string.timezone, R.string.root_access, R.string.busybox, R.string.usb_debugging,
            R.string.treble, R.string.seamless_updates, R.string.system_uptime,
            R.string.system_deep_time, R.string.architecture, R.string.pure_mode, R.string.release_type
        )
    )
    private val javaVmItems = MutableLiveData(
        listOf(
            R.string.selinux, R.string.openssl_versionn, R.string.google_play_services,
            R.string.java_runtime, R.string.java_vm, R.string.java_vm_stack_size,
            R.string.kernel_architecture, R.string.kernel_vesion, R.string.opengl_es
        )
    )
    /**
     * Only vendor and version, matching the two ClearKey properties asked for in load.
     */
    private val clearKeyItems = MutableLiveData(listOf(R.string.vendor, R.string.version))
    /**
     * Eighteen ids, matching WIDEVINE_PROPERTIES entry for entry and in the same order.
     */
    private val drmItems = MutableLiveData(
        listOf(
            R.string.vendor, R.string.version, R.string.description, R.string.algorithm,
            R.string.security_level, R.string.system_id, R.string.privary_mode,
            R.string.session_sharing, R.string.app_id, R.string.origin, R.string.hdcp_level,
            R.string.max_hdcp_level, R.string.usage_reporting_support,
            R.string.max_number_of_sessiongs, R.string.number_of_open_sessions,
            R.string.drm_device_id, R.string.drm_pro_unq_id, R.string.drm_service_ceri
        )
    )

    /**
     * The Int values are string resource ids (yes/no, on/off, supported/not supported) left for
     * the page to resolve. The String values are ready text.
     */
    private val busybox = MutableLiveData<Int>()
    private val uptime = MutableLiveData<String>()
    private val deepTime = MutableLiveData<String>()
    private val runtime = MutableLiveData<String>()
    private val vm = MutableLiveData<String>()
    private val vmStackSize = MutableLiveData<String>()
    private val kernelArch = MutableLiveData<String>()
    private val kernel = MutableLiveData<String>()
    private val glEs = MutableLiveData<String>()
    private val selinuxState = MutableLiveData<String>()
    private val openssl = MutableLiveData<String>()
    private val playServices = MutableLiveData<String>()
    private val adb = MutableLiveData<Int>()
    private val trebleState = MutableLiveData<Int>()
    private val abUpdate = MutableLiveData<Int>()
    private val pure = MutableLiveData<Boolean>()
    private val buildType = MutableLiveData<String>()
    /**
     * Holds (vendor, version), or two empty strings when the scheme cannot be read.
     */
    private val clearKey = MutableLiveData<Pair<String, String>>()
    /**
     * Holds (property name, value) pairs, or an empty list when Widevine cannot be opened.
     */
    private val widevine = MutableLiveData<List<Pair<String, String>>>()

    /**
     * Lists every value LiveData for removeObservers. A new value field must be added here too, or
     * its observers survive a removeObservers call.
     */
    private val values = listOf<LiveData<*>>(
        busybox, uptime, deepTime, runtime, vm, vmStackSize, kernelArch, kernel, glEs,
        selinuxState, openssl, playServices, adb, trebleState, abUpdate, pure, buildType,
        clearKey, widevine
    )

    /**
     * Holds only the most recent load's job. A second load without reset replaces this reference
     * without cancelling the earlier job.
     */
    private var loadJob: Job? = null

    fun systemItemIds(): LiveData<List<Int>> = systemItems
    fun javaVmItemIds(): LiveData<List<Int>> = javaVmItems
    fun clearKeyItemIds(): LiveData<List<Int>> = clearKeyItems
    fun drmItemIds(): LiveData<List<Int>> = drmItems

    fun busyboxVersion(): LiveData<Int> = busybox
    fun systemUptime(): LiveData<String> = uptime
    fun systemDeepTime(): LiveData<String> = deepTime
    fun javaRuntime(): LiveData<String> = runtime
    fun javaVm(): LiveData<String> = vm
    fun javaVmStackSize(): LiveData<String> = vmStackSize
    fun kernelArchitecture(): LiveData<String> = kernelArch
    fun kernelVersion(): LiveData<String> = kernel
    fun openGlEs(): LiveData<String> = glEs
    fun selinux(): LiveData<String> = selinuxState
    fun opensslVersion(): LiveData<String> = openssl
    fun googlePlayServices(): LiveData<String> = playServices
    fun usbDebugging(): LiveData<Int> = adb
    fun treble(): LiveData<Int> = trebleState
    fun seamlessUpdates(): LiveData<Int> = abUpdate
    fun pureMode(): LiveData<Boolean> = pure
    fun releaseType(): LiveData<String> = buildType
    fun vendorInfo(): LiveData<Pair<String, String>> = clearKey
    fun drmProperties(): LiveData<List<Pair<String, String>>> = widevine

    /** Drops the observers that owner added to the value LiveData, so a new set replaces them. */
    fun removeObservers(owner: LifecycleOwner) {
        values.forEach { it.removeObservers(owner) }
    }

    /**
     * Computed on every call rather than published. The display name depends on the default
     * locale, e.g. "Central European Standard Time (Europe/Berlin)".
     */
    fun timezone(): String {
        val zone = TimeZone.getDefault()
        return "${zone.displayName} (${zone.id})"
    }

    /** Time since boot, and the part of it spent in deep sleep, as h:mm:ss. */
    fun refreshUptime() {
        // elapsedRealtime counts deep sleep and uptimeMillis does not. Integer division by 1000
        // drops the milliseconds, e.g. 3723500 ms becomes 3723 s, shown as 1:02:03.
        val elapsed = SystemClock.elapsedRealtime()
        // This uses setValue, unlike load's postValue calls, so refreshUptime must run on the main
        // thread.
        uptime.value = DateUtils.formatElapsedTime(elapsed / 1000)
        deepTime.value = DateUtils.formatElapsedTime((elapsed - SystemClock.uptimeMillis()) / 1000)
    }

    /** Stops a load still running, so the next one starts from scratch. */
    fun reset() {
        loadJob?.cancel()
        loadJob = null
    }

    fun load() {
        // The uptimes are set synchronously before the coroutine starts, which also makes load a
        // main-thread call.
        refreshUptime()
        // The application context, so the IO coroutine holds no activity.
        val context: Context = MainApplication.instance
        // viewModelScope cancels this job when the ViewModel is cleared. postValue hands each
        // value to the main thread, and if two posts to one LiveData come before dispatch, only
        // the later is delivered.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // An unset property contributes an empty string, so the text can be just " ".
            runtime.postValue(property("java.runtime.name") + " " + property("java.runtime.version"))
            vm.postValue(property("java.vm.name") + " " + property("java.vm.version"))
            // The stack limit of the app's threads, in KB, as the shell reports it
            vmStackSize.postValue(Shell.execShellCommand("ulimit -s").let { if (it.isEmpty()) it else "$it KB" })
            kernelArch.postValue(property("os.arch"))
            kernel.postValue(property("os.version"))
            // glEsVersion is the device's OpenGL ES version as text, e.g. "3.2".
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            glEs.postValue(am.deviceConfigurationInfo.glEsVersion)
            // Posts whatever Shell.execCommand returns for getenforce, unaltered.
            selinuxState.postValue(Shell.execCommand("getenforce"))
            // Name and version of the provider behind the default SSLContext. The version is a
            // double, so it prints like "1.0".
            openssl.postValue(SSLContext.getDefault().provider.let { "${it.name} ${it.version}" })
            playServices.postValue(
                try {
                    // A missing package or any other failure gives an empty string, and so does a
                    // null versionName.
                    context.packageManager.getPackageInfo(GMS_PACKAGE, 0).versionName ?: ""
                } catch (e: Exception) {
                    ""
                }
            )
            // Shows yes whenever running busybox yields any output, and no when the output is
            // empty.
            busybox.postValue(if (Shell.execCommand("busybox").isEmpty()) R.string.no else R.string.yes)
            // The default 0 makes a missing setting count as off.
            adb.postValue(
                if (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1)
                    R.string.on else R.string.off
            )
            // Only the exact text "true" counts as supported. Null, empty or any other value gives
            // not supported.
            trebleState.postValue(supportText(Shell.getSystemProperty("ro.treble.enabled")))
            abUpdate.postValue(supportText(Shell.getSystemProperty("ro.build.ab_update")))
            // An absent setting reads as 0, so the flag is false.
            pure.postValue(Settings.Secure.getInt(context.contentResolver, PURE_MODE_KEY, 0) == 1)
            // The build type string, e.g. "user", "userdebug" or "eng".
            buildType.postValue(android.os.Build.TYPE)
            // Requests vendor then version, so a non-empty result has the vendor at index 0 and
            // the version at index 1.
            val clearKeyDrm = drmProperties(CLEARKEY_UUID, listOf(MediaDrm.PROPERTY_VENDOR, MediaDrm.PROPERTY_VERSION))
            clearKey.postValue(
                if (clearKeyDrm.isEmpty()) Pair("", "") else Pair(clearKeyDrm[0].second, clearKeyDrm[1].second)
            )
            widevine.postValue(drmProperties(WIDEVINE_UUID, WIDEVINE_PROPERTIES))
        }
    }

    /**
     * System.getProperty gives null for an unset key, and that becomes empty text.
     */
    private fun property(key: String): String = System.getProperty(key) ?: ""

    private fun supportText(value: String?): Int =
        if (value == "true") R.string.supported else R.string.not_support

    /**
     * Reads the named properties of one DRM scheme in order; byte-array properties are shown in
     * Base64. An empty list means the scheme or MediaDrm itself is unavailable.
     */
    private fun drmProperties(uuid: UUID, names: List<String>): List<Pair<String, String>> {
        var drm: MediaDrm? = null
        return try {
            // This return leaves the whole function. finally still runs with drm null, so no close
            // happens.
            if (!MediaDrm.isCryptoSchemeSupported(uuid)) return emptyList()
            // Assigned to the outer var so finally can close it on every later path, including a
            // thrown error.
            drm = MediaDrm(uuid)
            // Builds one pair per requested name, in request order. A property that throws gets an
            // empty value rather than losing its pair, so the result stays aligned with the row
            // ids.
            names.map { name ->
                val value = if (name in BYTE_PROPERTIES) {
                    try {
                        // NO_WRAP keeps the Base64 text on one line.
                        Base64.encodeToString(drm.getPropertyByteArray(name), Base64.NO_WRAP)
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    try {
                        drm.getPropertyString(name)
                    } catch (e: Exception) {
                        ""
                    }
                }
                Pair(name, value)
            }
        } catch (e: Throwable) {
            // Catches Throwable, so errors from creating or querying MediaDrm also give an empty
            // list instead of ending the coroutine.
            e.printStackTrace()
            emptyList()
        } finally {
            try {
                // Guarded on its own, so a failing close cannot replace the list already being
                // returned.
                drm?.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * The package whose versionName fills the Google Play services row.
         */
        private const val GMS_PACKAGE = "com.google.android.gms"
        private const val PURE_MODE_KEY = "pure_mode_state"
        private val CLEARKEY_UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e")
        private val WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        /**
         * These names are read as byte arrays, and every other name as a string.
         */
        private val BYTE_PROPERTIES = setOf(
            MediaDrm.PROPERTY_DEVICE_UNIQUE_ID, "provisioningUniqueId", "serviceCertificate"
        )

        /** The Widevine properties in the order of the page's DRM rows. */
        private val WIDEVINE_PROPERTIES = listOf(
            MediaDrm.PROPERTY_VENDOR, MediaDrm.PROPERTY_VERSION, MediaDrm.PROPERTY_DESCRIPTION,
            MediaDrm.PROPERTY_ALGORITHMS, "securityLevel", "systemId", "privacyMode",
            "sessionSharing", "appId", "origin", "hdcpLevel", "maxHdcpLevel",
            "usageReportingSupport", "maxNumberOfSessions", "numberOfOpenSessions",
            MediaDrm.PROPERTY_DEVICE_UNIQUE_ID, "provisioningUniqueId", "serviceCertificate"
        )
    }
}
