package com.pritalia.peltatec.devinfo.base

import androidx.appcompat.app.AppCompatActivity
import com.pritalia.peltatec.devinfo.utils.ThemeHelper

/**
 * Base of the app's activities. Each calls initActivity (or initTheme) in onCreate, before its
 * content view, so that its views are inflated in the chosen theme.
 */
open class BaseActivity : AppCompatActivity() {
    fun initActivity() {
        initTheme()
    }

    fun initTheme() {
        ThemeHelper.applyTheme(this)
    }
}
