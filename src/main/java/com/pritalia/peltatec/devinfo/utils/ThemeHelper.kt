package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.peltatec.pixelcraft.deviceinfo.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's colour theme: which theme is chosen, the screens that recolour themselves when it
 * changes, and the theme colours they read.
 */
object ThemeHelper {
    /** Java callers reach the helper as ThemeHelper.instance. */
    @JvmField
    val instance = this

    /** A screen that recolours itself from its theme when the theme changes. */
    interface ThemeChangeListener {
        fun applyThemeColors()
    }

    private const val KEY_THEME = "current_theme"
    private val listeners = CopyOnWriteArrayList<ThemeChangeListener>()

    fun register(listener: ThemeChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ThemeChangeListener) {
        listeners.remove(listener)
    }

    /** The chosen theme, a theme style; MossGreen until another is chosen. */
    fun getCurrentTheme(): Int {
        val theme = DeviceSettings.getInt(KEY_THEME)
        return if (theme != 0) theme else R.style.MossGreen_Theme_DevInfo
    }

    /** Keeps the chosen theme for the next start and recolours the registered screens at once. */
    fun setCurrentTheme(theme: Int) {
        DeviceSettings.putInt(KEY_THEME, theme)
        applyTheme()
    }

    /** Puts the chosen theme on an activity, before its content view is inflated. */
    fun applyTheme(activity: Activity) {
        activity.setTheme(getCurrentTheme())
    }

    /** Each registered activity takes the chosen theme, then every registered screen recolours itself. */
    fun applyTheme() {
        for (listener in listeners) {
            if (listener is Activity) {
                applyTheme(listener)
            }
            listener.applyThemeColors()
        }
    }

    /** The colour a theme attribute names in the context's theme (a colour state list gives its default colour). */
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The resource (drawable, style, ...) a theme attribute names in the context's theme. */
    fun resolveResourceId(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}
