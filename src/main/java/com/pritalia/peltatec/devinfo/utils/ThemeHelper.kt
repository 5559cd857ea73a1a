package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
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

    /** Recolours the rows of a view tree from the context's theme, with the colours a row takes when inflated. */
    fun applyTheme(view: View, context: Context) {
        if (view is DevSingleItem) {
            view.setTextColors(
                resolveColor(context, android.R.attr.textColorSecondary),
                resolveColor(context, R.attr.cardPrimaryTextColor)
            )
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyTheme(view.getChildAt(i), context)
            }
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
