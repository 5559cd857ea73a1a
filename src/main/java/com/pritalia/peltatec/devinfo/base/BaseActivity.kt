package com.pritalia.peltatec.devinfo.base

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import java.util.Locale

/**
 * Base of the app's activities. Each calls initActivity (or initTheme) in onCreate, before its
 * content view, so that its views are inflated in the chosen theme and language.
 */
open class BaseActivity : AppCompatActivity() {
    fun initActivity() {
        // Theme first, then the kept language, both before the content view.
        initTheme()
        refreshUi()
    }

    fun initTheme() {
        ThemeHelper.applyTheme(this)
    }

    /** Shows the app in the language of locale: the activity is made again with its texts. */
    fun setLanguage(locale: Locale) {
        applyLocale(locale)
        // Recreated so every view is inflated again with the new texts.
        recreate()
    }

    /** The same for a bare language code ("en", "fr"). */
    fun setLanguage(language: String) {
        // A language only, with no country.
        setLanguage(Locale(language))
    }

    /** Puts the language kept in the settings (a language_key entry, "zh-rCN" or "en") on the texts. */
    fun refreshUi() {
        val key = DeviceSettings.getLanguage()
        // Nothing kept: the current locale stays.
        if (key.isNullOrEmpty()) return
        val keys = key.split("-")
        // "zh-rCN" splits into "zh" and "rCN"; dropping "r" gives Locale("zh", "CN").
        applyLocale(if (keys.size > 1) Locale(keys[0], keys[1].replace("r", "")) else Locale(key))
    }

    private fun applyLocale(locale: Locale) {
        // Also the default for formatting elsewhere in the process.
        Locale.setDefault(locale)
        // Both the activity's and the application's resources, so strings read through either
        // context follow the language.
        for (res in listOf(resources, applicationContext.resources)) {
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}
