package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.MainApplication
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
    private const val KEY_THEME_MODE = "theme_mode"
    /**
     * Copy-on-write, so a screen may unregister while applyTheme iterates.
     */
    private val listeners = CopyOnWriteArrayList<ThemeChangeListener>()

    /** A colour theme to choose from: its name and a line that describes it. */
    private class ThemeInfo(@StringRes val name: Int, @StringRes val summary: Int)

    /** The colour themes (theme styles), in the order the theme screen lists them. */
    private val themes = linkedMapOf(
        R.style.MossGreen_Theme_DevInfo to ThemeInfo(R.string.theme_moss_green, R.string.theme_moss_green_summary),
        R.style.Indigo_Theme_DevInfo to ThemeInfo(R.string.theme_indigo, R.string.theme_indigo_summary),
        R.style.Brown_Theme_DevInfo to ThemeInfo(R.string.theme_brown, R.string.theme_brown_summary),
    )

    fun getThemeIds(): List<Int> = themes.keys.toList()

    /**
     * getValue throws for a theme id that is not in the list.
     */
    fun getThemeName(theme: Int): String = MainApplication.instance.getString(themes.getValue(theme).name)

    fun getThemeSummary(theme: Int): String = MainApplication.instance.getString(themes.getValue(theme).summary)

    /** The name of the chosen theme (unknown for a theme that is not in the list). */
    fun getThemeNameRes(): Int = themes[getCurrentTheme()]?.name ?: R.string.unknown

    /** A context that inflates views in the chosen theme. */
    fun themedContext(context: Context): Context = ContextThemeWrapper(context, getCurrentTheme())

    /** The dark mode chosen in the settings: 0 off (until one is chosen), 1 on, 2 follow the system. */
    fun getThemeMode(context: Context): Int = DeviceSettings.getInt(KEY_THEME_MODE)

    /** Keeps the dark mode for the next start (setNightMode or setFollowSystem applies it). */
    fun setDarkMode(context: Context, mode: Int) {
        DeviceSettings.putInt(KEY_THEME_MODE, mode)
    }

    fun setNightMode(night: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun setFollowSystem() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Applies the kept dark mode; the app does it at its start, before any screen shows. */
    fun initDarkMode(context: Context) {
        // Any value other than 1 or 2, including 0 when nothing is stored, means light.
        when (getThemeMode(context)) {
            1 -> setNightMode(true)
            2 -> setFollowSystem()
            else -> setNightMode(false)
        }
    }

    /** Whether the context shows the night (dark) resources. */
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun register(listener: ThemeChangeListener) {
        // addIfAbsent keeps a screen from recolouring twice for one change.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ThemeChangeListener) {
        listeners.remove(listener)
    }

    /** The chosen theme, a theme style; MossGreen until another is chosen. */
    fun getCurrentTheme(): Int {
        val theme = DeviceSettings.getInt(KEY_THEME)
        // 0 means that no theme is stored, since no style resource has id 0.
        return if (theme != 0) theme else R.style.MossGreen_Theme_DevInfo
    }

    /** Keeps the chosen theme for the next start and recolours the registered screens at once. */
    fun setCurrentTheme(theme: Int) {
        // Stored before applyTheme, which reads it back through getCurrentTheme.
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
            // setTheme on a running activity affects only what it resolves or inflates afterwards;
            // applyThemeColors recolours the views that already exist.
            if (listener is Activity) {
                applyTheme(listener)
            }
            listener.applyThemeColors()
        }
    }

    /** Recolours the rows of a view tree from the context's theme, with the colours a row takes when inflated. */
    fun applyTheme(view: View, context: Context) {
        // A DevSingleItem's children are not visited; the row sets its own colours.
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
        // With resolveRefs true, references are followed to the final value.
        context.theme.resolveAttribute(attr, value, true)
        // A colour resource is loaded by its id; an inline colour sits in data.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The resource (drawable, style, ...) a theme attribute names in the context's theme. */
    fun resolveResourceId(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // 0 when the attribute is unset or holds an inline value.
        return value.resourceId
    }
}
