/*
 * Keeps app settings and cached device facts in one private SharedPreferences file that is opened
 * on first use through the application context. Each typed getter or setter reads or writes one
 * key with a fixed default, and every write uses apply(), which updates the in-memory values at
 * once and saves to disk in the background. The generic key-based accessors use the same file, so
 * a caller passing one of the public or exposed key names reaches the same value as the matching
 * typed method. Capability codes are turned into localized strings, and changing the language also
 * records an analytics event.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.SharedPreferences
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.peltatec.pixelcraft.deviceinfo.R

object DeviceSettings {
    private const val fileName = "dev_check"
    /**
     * Cached handle that stays null until getPrefs first runs; every accessor goes through
     * getPrefs rather than reading this field.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Opens the file lazily with mode 0 (private), so MainApplication.instance must already be set
     * when this is first called. The check and the assignment are not synchronized.
     */
    fun getPrefs(): SharedPreferences {
        if (prefs == null) {
            prefs = MainApplication.instance.applicationContext.getSharedPreferences(fileName, 0)
        }
        // Cannot be null here, because the branch above assigns the field whenever it was null.
        return prefs!!
    }

    /**
     * Returns 1 until a cycle has been saved.
     */
    fun getRegularCleanCycle(): Int {
        return getPrefs().getInt(KEY_REGULAR_CLEAN_CYCLE, 1)
    }

    fun setRegularCleanCycle(value: Int) {
        getPrefs().edit().putInt(KEY_REGULAR_CLEAN_CYCLE, value).apply()
    }

    fun getRegularCleanTrigger(): Int {
        return getPrefs().getInt(KEY_REGULAR_CLEAN_TRIGGER, 0)
    }

    fun setRegularCleanTrigger(value: Int) {
        getPrefs().edit().putInt(KEY_REGULAR_CLEAN_TRIGGER, value).apply()
    }

    fun getRegularCleanTime(): Long {
        return getPrefs().getLong(KEY_REGULAR_CLEAN_TIME, 0L)
    }

    /**
     * Stores the wall-clock time in milliseconds, so getRegularCleanTime returns 0 only if this
     * has never been called.
     */
    fun updateRegularCleanTime() {
        getPrefs().edit().putLong(KEY_REGULAR_CLEAN_TIME, System.currentTimeMillis()).apply()
    }

    fun getProgressAlpha(): Int {
        return getPrefs().getInt("progress_alpha", 50)
    }

    fun setProgressAlpha(alpha: Int) {
        getPrefs().edit().putInt("progress_alpha", alpha).apply()
    }

    fun setProgressTextSize(size: Int) {
        getPrefs().edit().putInt("progress_text_size", size).apply()
    }

    fun getProgressTextSize(): Int {
        return getPrefs().getInt("progress_text_size", 20)
    }

    fun setCpuInfo(info: String) {
        getPrefs().edit().putString(KEY_CPU_INFO, info).apply()
    }

    /**
     * Returns an empty string when nothing is stored; the nullable type comes from the
     * SharedPreferences getString signature.
     */
    fun getCpuInfo(): String? {
        return getPrefs().getString(KEY_CPU_INFO, "")
    }

    /**
     * These key getters expose private key names so outside code can compare keys or pass them to
     * the generic accessors.
     */
    fun getCelsiusKey(): String {
        return KEY_CELSIUS
    }

    fun getCameraTipsKey(): String {
        return KEY_SHOW_CAMERA_TIPS
    }

    fun getCpuInfoKey(): String {
        return KEY_CPU_INFO
    }

    fun getFirstLaunchKey(): String {
        return KEY_FIRST_LAUNCHED
    }

    fun isCelsius(): Boolean {
        return getPrefs().getBoolean(KEY_CELSIUS, true)
    }

    fun setCelsius(isCelsius: Boolean) {
        getPrefs().edit().putBoolean(KEY_CELSIUS, isCelsius).apply()
    }

    fun setFloatViewAlpha(alpha: Int) {
        getPrefs().edit().putInt("float_view_alpha", alpha).apply()
    }

    fun getFloatViewAlpha(): Int {
        return getPrefs().getInt("float_view_alpha", 180)
    }

    fun setFloatViewTextSize(size: Int) {
        getPrefs().edit().putInt("float_view_text_size", size).apply()
    }

    fun getFloatViewTextSize(): Int {
        return getPrefs().getInt("float_view_text_size", 15)
    }

    fun isShowCameraTips(): Boolean {
        return getPrefs().getBoolean(KEY_SHOW_CAMERA_TIPS, false)
    }

    fun setShowCameraTips(value: Boolean) {
        getPrefs().edit().putBoolean(KEY_SHOW_CAMERA_TIPS, value).apply()
    }

    /**
     * Stays true until clearFirstLaunch writes false.
     */
    fun isFirstLaunch(): Boolean {
        return getPrefs().getBoolean(KEY_FIRST_LAUNCHED, true)
    }

    fun clearFirstLaunch() {
        getPrefs().edit().putBoolean(KEY_FIRST_LAUNCHED, false).apply()
    }

    /**
     * A stored 0 is treated as missing. On the first call, the current time (say 1000) is saved
     * and returned, and later calls return 1000.
     */
    fun getFirstInstallTime(): Long {
        getPrefs().apply {
            val firstInstall = getLong("first_install", 0)
            if (firstInstall == 0L) {
                val now = System.currentTimeMillis()
                edit().putLong("first_install", now).apply()
                return now
            } else {
                return firstInstall
            }
        }
    }

    /**
     * Picks a localized label. A false value uses the capability-specific "not supported" string,
     * not R.string.not_support.
     */
    fun getSupportedText(isSupported: Boolean): String {
        return if (isSupported) MainApplication.instance
            .getString(R.string.supported) else MainApplication.instance
            .getString(R.string.capability_value_not_supported)
    }

    /**
     * Two different fallbacks exist: CAPABILITY_UNKNOWN (-1) maps to R.string.unknown, while any
     * unlisted code such as 5 goes to the else branch and maps to
     * R.string.capability_value_unknown.
     */
    fun getCapabilityText(capability: Int): String {
        return when (capability) {
            CAPABILITY_SUPPORTED -> {
                MainApplication.instance.getString(R.string.supported)
            }

            CAPABILITY_NOT_SUPPORTED -> {
                MainApplication.instance.getString(R.string.not_support)
            }

            CAPABILITY_LOCATION_DISABLED -> {
                MainApplication.instance.getString(R.string.capability_value_location_disabled)
            }

            CAPABILITY_UNKNOWN -> {
                MainApplication.instance.getString(R.string.unknown)
            }

            else -> {
                MainApplication.instance.getString(R.string.capability_value_unknown)
            }
        }
    }

    fun getLanguage(): String? {
        return getPrefs().getString("current_language", "")
    }

    /**
     * Logs the event before saving, so the event name includes the raw value; "fr" gives
     * "change_language_fr".
     */
    fun setLanguage(language: String) {
        Analytics2.eventSimpleName("settings_fragment", "change_language_$language")
        getPrefs().edit().putString("current_language", language).apply()
    }

    /**
     * Codes accepted by getCapabilityText.
     */
    const val CAPABILITY_UNKNOWN = -1
    const val CAPABILITY_NOT_SUPPORTED = 0
    const val CAPABILITY_SUPPORTED = 1
    const val CAPABILITY_LOCATION_DISABLED = 2

    /**
     * The generic getters default to "" or 0; reading a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getString(key: String): String? {
        return getPrefs().getString(key, "")
    }

    fun getInt(key: String): Int {
        return getPrefs().getInt(key, 0)
    }

    fun putString(key: String, value: String) {
        getPrefs().edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        getPrefs().edit().putInt(key, value).apply()
    }

    /**
     * Same read as getInt, with the same default of 0.
     */
    fun getIntValue(key: String): Int {
        return getPrefs().getInt(key, 0)
    }

    fun putIntValue(key: String, value: Int) {
        getPrefs().edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return getPrefs().getBoolean(key, def)
    }

    fun putLong(key: String, value: Long) {
        getPrefs().edit().putLong(key, value).apply()
    }

    fun getLong(key: String, def: Long = 0): Long {
        return getPrefs().getLong(key, def)
    }

    fun setDataType(value: String) {
        getPrefs().edit().putString(KEY_DATA_TYPE, value).apply()
    }

    fun getDataType(): String? {
        return getPrefs().getString(KEY_DATA_TYPE, "")
    }

    fun getDataTypeKey(): String {
        return KEY_DATA_TYPE
    }

    // Doubles are kept as their string form
    fun putDouble(key: String, value: Double) {
        getPrefs().edit().putString(key, value.toString()).apply()
    }

    fun getDouble(key: String): Double {
        return getPrefs().getString(key, "0")!!.toDouble()
    }

    fun setRamType(value: String) {
        getPrefs().edit().putString(KEY_RAM_TYPE, value).apply()
    }

    fun getRamType(): String? {
        return getPrefs().getString(KEY_RAM_TYPE, "")
    }

    fun getRamTypeKey(): String {
        return KEY_RAM_TYPE
    }

    fun setLargeFileSize(value: Long) {
        getPrefs().edit().putLong(KEY_LARGE_FILE, value).apply()
    }

    fun getLargeFileSize(): Long {
        // The default is 10 × 1024 × 1024 = 10485760 bytes.
        return getPrefs().getLong(KEY_LARGE_FILE, 10L * 1024 * 1024)
    }

    /**
     * Any key that was never written counts as enabled.
     */
    fun isEnabled(key: String): Boolean {
        return getPrefs().getBoolean(key, true)
    }

    fun getExternalStorageTotal(): Long {
        return getPrefs().getLong("external_storage_total", 0L)
    }

    fun setExternalStorageTotal(value: Long) {
        getPrefs().edit().putLong("external_storage_total", value).apply()
    }

    fun setLongUnit(isLongUnit: Boolean) {
        getPrefs().edit().putBoolean("long_unit_in", isLongUnit).apply()
    }

    fun isLongUnit(): Boolean {
        return getPrefs().getBoolean("long_unit_in", false)
    }

    /**
     * These three keys are public so callers can use them directly with the generic accessors.
     */
    const val KEY_REGULAR_CLEAN_CYCLE = "regular_clean_cycle"
    const val KEY_REGULAR_CLEAN_TRIGGER = "regular_trigger_event"
    const val KEY_REGULAR_CLEAN_TIME = "key_reguleaer_clean_time"
    private const val SPEAKER_CLEAN_TIME = "speaker_clean_time"
    private const val KEY_CPU_INFO = "key_cpu_info"
    private const val KEY_CELSIUS = "key_celsius"
    private const val KEY_SHOW_CAMERA_TIPS = "camera_tips"
    private const val KEY_FIRST_LAUNCHED = "first_launch"
    private const val KEY_DATA_TYPE = "data_type"
    const val KEY_LARGE_FILE = "large_file"
    private const val KEY_RAM_TYPE = "ram_type"
    /**
     * Status codes and notification defaults, defined here for use outside this object.
     */
    const val DEFAULT_STATUS = 0
    const val FAILED_STATUS = 1
    const val SUCCESS_STATUS = 2
    const val NOTIFICATION_SERVICE_DEFAULT = false
    const val NOTIFICATION_NEW_APP = true
    /**
     * Follows the same pattern as updateRegularCleanTime; getSpeakerCleanTime returns 0 until this
     * runs once.
     */
    fun updateSpeakerCleanTime() {
        getPrefs().edit().putLong(SPEAKER_CLEAN_TIME, System.currentTimeMillis()).apply()
    }

    fun getSpeakerCleanTime(): Long {
        return getPrefs().getLong(SPEAKER_CLEAN_TIME, 0)
    }

    fun getSpeakerCleanTimeKey(): String {
        return SPEAKER_CLEAN_TIME
    }
}
