/*
 * Builds a settings screen by inflating one shared row layout per option and appending the rows,
 * with divider views between groups, into a vertical container held by the view binding. Each row
 * reads its current value from DeviceSettings or ThemeHelper when it is built. Its click or switch
 * handler then writes the new value back, starts or stops the monitor service, or opens another
 * screen or a single-choice MaterialDialog whose callback rewrites the row's summary. setupItems
 * runs once the binding is inflated, and onViewStateRestored then resyncs the three notification
 * switches from storage. Theme changes go through updateThemeColors, which recolors the existing
 * view in place.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.utils.MDUtil
import com.pritalia.peltatec.devinfo.apkparser.util.dpToPx
import com.pritalia.peltatec.devinfo.MainActivity
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.activity.ContainerActivity
import com.pritalia.peltatec.devinfo.activity.MonitorActivity
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.services.FloatMonitorService
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.FeedbackHelper
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.utils.getThemeColor
import com.pritalia.peltatec.devinfo.widget.RateDialog
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentSettingsBinding
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.util.Locale

/**
 * The host activity must be a BaseActivity, and a MainActivity for the theme and export rows,
 * because those handlers cast requireActivity() directly and any other host throws
 * ClassCastException.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Set in onCreateView. The binding getter applies !! to it, so binding can only be read while
     * this field holds an inflated binding.
     */
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Its handleMessage only calls the base class, so this handler serves just to post runnables
     * to the main looper, as the dark-mode change does.
     */
    private val handler:Handler = UiHandler(Looper.getMainLooper())
    private val binding: FragmentSettingsBinding
        get() = _binding!!

    companion object Holder {
        const val DELAYED = 100L

        private class UiHandler(looper: Looper): Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
    }

    override fun applyTheme() {
        updateThemeColors()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework attaches the returned root to
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // All rows are built here, before onViewCreated and onViewStateRestored run, so the tag
        // lookups in onViewStateRestored can find the notification rows.
        this.setupItems()

        return root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Counts calls to onVipToggleClicked and is reset to zero each time the toggle fires.
     */
    private var clickCount = 0

    // Toggles the stored VIP status after more than three clicks
    private fun onVipToggleClicked(view: View) {
        // Starting from zero, calls one to three raise the count to 3 and the fourth call toggles.
        // The reset to 0 is followed by the increment to 1, so after that every third call
        // toggles.
        if (clickCount > 2) {
            // Reads the stored flag, writes its inverse both to DeviceSettings and to the
            // application object, and picks the toast text from the old value.
            val isVip = DeviceSettings.getBoolean("vip_status", false)
            DeviceSettings.putBoolean("vip_status", !isVip)
            MainApplication.instance.setVipStatus(!isVip)
            Toast.makeText(
                requireContext(),
                if (isVip) "\u5df2\u6210\u4e3a\u666e\u901a\u6a21\u5f0f" else "\u5df2\u6210\u4e3a\u4f1a\u5458\u6a21\u5f0f",
                Toast.LENGTH_SHORT
            ).show()
            clickCount = 0
        }
        clickCount++
    }

    /**
     * Divider views are found again by their "divider" tag in updateThemeColors, which replaces
     * their background with a freshly tinted drawable.
     */
    private fun createDivider(): View {
        val divider = View(requireContext())
        divider.setBackgroundResource(R.drawable.divider_line_one_dp)
        divider.setPadding(
            10f.dpToPx(requireContext()).toInt(),
            0,
            10f.dpToPx(requireContext()).toInt(),
            0
        )
        divider.tag = "divider"
        return divider
    }

    /**
     * Inflates one row and fills its icon, title, summary and switch. A non-empty subTitle wins
     * over subTitleRes, which defaults to R.string.unknown. The switch gets its state and listener
     * even when showWidget is false and the widget container is gone.
     */
    private fun createSettingItem(
        iconRes: Int,
        titleRes: Int,
        subTitleRes: Int = R.string.unknown,
        subTitle: String = "",
        showWidget: Boolean = false,
        defaultValue: Boolean = false,
        valueCallback: (Boolean) -> Unit = {},
    ): View {

        // Uses a themed context and passes the container only to resolve layout params;
        // attachToRoot is false, so the caller adds the row with its own params.
        val inflater = LayoutInflater.from(ThemeHelper.themedContext(requireContext()))
        val itemView = inflater.inflate(R.layout.settings_item_view, binding.settingsContainer, false)
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        icon.setImageResource(iconRes)

        val title = itemView.findViewById<TextView>(R.id.title)
        title.setText(titleRes)

        val summary = itemView.findViewById<TextView>(R.id.summary)
        if (!TextUtils.isEmpty(subTitle)) {
            summary.text = subTitle
        } else {
            summary.setText(subTitleRes)
        }

        val widget = itemView.findViewById<View>(R.id.widget)
        widget.visibility = if (showWidget) View.VISIBLE else View.GONE

        val switch = itemView.findViewById<SwitchCompat>(R.id.radio_button)
        switch.isChecked = defaultValue
        // A click listener, not a change listener. It fires only on user clicks, after the switch
        // has already toggled, so isChecked is the new value. Setting isChecked in code, as here
        // or in onViewStateRestored, never calls valueCallback.
        switch.setOnClickListener {
            valueCallback(switch.isChecked)
        }

        return itemView
    }

    private fun setupItems() {

        Analytics2.logEvent("settings_fragment", "show")
        binding.version.visibility = View.GONE

        // titleContainer and its children are nullable in the binding, so the title and back
        // button are set only when the inflated layout contains them.
        binding.titleContainer?.titleText?.setText(R.string.settings)
        binding.titleContainer?.backButton?.setOnClickListener {
            // Back pops the activity's fragment back stack instead of finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.appName.text = getString(R.string.app_name) + "-v2.0"

        // Shared by every row: full width, with height wrapping the row's content.
        val linearLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Dividers get 10dp start and end margins, converted to pixels by dpToPx. createDivider
        // also pads each divider by the same amount.
        val dividerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dividerLayoutParams.setMargins(
            10f.dpToPx(requireContext()).toInt(), 0,
            10f.dpToPx(requireContext()).toInt(), 0
        )

        // The widget row exists only on API 26 (O) and above; on older versions the list starts
        // with the rate row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // add AppWidget
            val appWidget = createSettingItem(
                R.drawable.ic_appwidget,
                R.string.add_widget,
                R.string.app_widget_subinfo,
            )
            appWidget.setOnClickListener {
                val widgetIntent = Intent(requireActivity(), ContainerActivity::class.java)
                widgetIntent.action = "action_add_widget"
                requireActivity().startActivity(widgetIntent)
            }
            binding.settingsContainer.addView(appWidget, linearLayoutParams)

            binding.settingsContainer.addView(createDivider(), dividerLayoutParams)
        }

        // rate app
        val rate = createSettingItem(
            R.drawable.ic_rate_star,
            R.string.rate_app,
            R.string.rate_app_desc,
        )
        rate.setOnClickListener {
            Analytics2.logEvent("settings_fragment", "goToGP")
            val dialog = RateDialog(requireContext())
            // A rating of four or five stars goes on to the app's store page.
            dialog.mCallback = object : RateDialog.RatingCallback {
                override fun onRatingSelected(startCount: Int) {
                    if (startCount > 3) ViewUtils2.openPlayStore(requireContext())
                }
            }
            dialog.show()
        }
        binding.settingsContainer.addView(rate, linearLayoutParams)

        // feedback
        val feedback = createSettingItem(
            R.drawable.ic_feedback,
            R.string.feedback,
            R.string.feedback_desc,
        )
        feedback.setOnClickListener {
            Analytics2.logEvent("settings_fragment", "sendEmail")
            FeedbackHelper.sendEmail()
        }
        binding.settingsContainer.addView(feedback, linearLayoutParams)

        binding.settingsContainer.addView(createDivider(), dividerLayoutParams)

        // notification
        val notification = createSettingItem(
            R.drawable.ic_notification,
            R.string.notification_title,
            R.string.notification_subtitle,
            showWidget = true,
            defaultValue = DeviceSettings.getBoolean("notitication_device", false),
            valueCallback = { isChecked ->
                DeviceSettings.putBoolean("notitication_device", isChecked)
                if (isChecked) {
                    // The flag is written first. Checking then starts the floating monitor service
                    // and unchecking stops it, so the stored value and the service follow each
                    // toggle.
                    FloatMonitorService.start(requireContext())
                } else {
                    FloatMonitorService.stop(requireContext())
                }
            },
        )
        // The tag equals the storage key, spelled as it stands, so onViewStateRestored can look
        // the row up by it.
        notification.tag = "notitication_device"
        binding.settingsContainer.addView(notification, linearLayoutParams)

        // Unlike the device switch, this flag defaults to true when nothing is stored. Its
        // callback only stores the new value.
        val notificationNewApp = createSettingItem(
            R.drawable.ic_install,
            R.string.notification_newapp,
            R.string.notification_newap_subtitle,
            showWidget = true,
            defaultValue = DeviceSettings.getBoolean("notification_new_app", true),
            valueCallback = { isChecked ->
                DeviceSettings.putBoolean("notification_new_app", isChecked)
            }
        )
        notificationNewApp.tag = "notification_new_app"
        binding.settingsContainer.addView(notificationNewApp, linearLayoutParams)

        val notificationRmApp = createSettingItem(
            R.drawable.ic_uninstall,
            R.string.notification_rmapp,
            R.string.notification_rmapp_subtitle,
            showWidget = true,
            defaultValue = DeviceSettings.isEnabled("notification_rm_app"),
            valueCallback = { isChecked ->
                DeviceSettings.putBoolean(
                    "notification_rm_app",
                    isChecked
                )
                if (isChecked) {
                    // The flag has already been stored before any permission is asked, so it stays
                    // on even if the storage permissions are denied. Only onGranted continues the
                    // flow.
                    Analytics2.logEvent("settings", "open_junk_clean")
                    Permissions.check(
                        context,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        null,
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                // On API 29 (Q) and above, once storage is granted, the EasyFloat
                                // overlay permission is requested if it is not held yet, and the
                                // result goes to OverlayPermissionCallback. Below Q nothing
                                // further happens.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (!PermissionUtils.checkPermission(requireContext())) {
                                        requireActivity().let {
                                            PermissionUtils.requestPermission(it,
                                                OverlayPermissionCallback()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    )
                } else {
                    Analytics2.logEvent("settings", "close_junk_clean")
                }
            }
        )
        notificationRmApp.tag = "notification_rm_app"
        binding.settingsContainer.addView(notificationRmApp, linearLayoutParams)

        binding.settingsContainer.addView(createDivider(), dividerLayoutParams)

        // Maps the stored mode to the row summary: 1 is on, 2 is follow system, and any other
        // value shows off. This is the same index order darkModeClicked uses.
        val darkModeOption = when (ThemeHelper.getThemeMode(requireContext())) {
            1 -> R.string.on
            2 -> R.string.follow_system
            else -> R.string.off
        }
        // dark mode
        val darkItem = createSettingItem(
            R.drawable.ic_dark_mode,
            R.string.dark_mode,
            darkModeOption,
        )
        darkItem.setOnClickListener {
            darkModeClicked(darkItem)
        }
        binding.settingsContainer.addView(darkItem, linearLayoutParams)

        // theme
        val themeItem = createSettingItem(
            R.drawable.ic_theme,
            R.string.theme_app,
            ThemeHelper.getThemeNameRes(),
        )
        themeItem.setOnClickListener {
            (requireActivity() as MainActivity).showPreferencesFragment()
        }
        binding.settingsContainer.addView(themeItem, linearLayoutParams)

        binding.settingsContainer.addView(createDivider(), dividerLayoutParams)

        // Temperature
        val temperItem = createSettingItem(
            R.drawable.ic_temperature,
            R.string.temperature_unit,
            if (DeviceSettings.isCelsius()) R.string.temperature_celsius else R.string.temperature_fahren,
        )
        temperItem.setOnClickListener { temperatureClicked(temperItem) }
        binding.settingsContainer.addView(temperItem, linearLayoutParams)

        //Monitor
        val monitor = createSettingItem(
            R.drawable.ic_monitor,
            R.string.float_monitor,
            R.string.float_monitor_desc,
        )
        monitor.setOnClickListener {
            Analytics2.logEvent("settings_fragment", "goToMonitor")
            val intent = Intent(requireContext(), MonitorActivity::class.java)
            startActivity(intent)
        }
        binding.settingsContainer.addView(monitor, linearLayoutParams)

        // Export
        val export = createSettingItem(
            R.drawable.ic_export,
            R.string.export_data,
            R.string.export_data_desc,
        )
        export.setOnClickListener {
            Analytics2.logEvent("settings_fragment", "openExportActivity")
            (requireActivity() as MainActivity).showExportFragment()
        }
        binding.settingsContainer.addView(export, linearLayoutParams)

        // Two parallel arrays: language_key holds the locale keys and language_value the display
        // labels, matched by index.
        val values = with(MDUtil) { requireContext().getStringArray(R.array.language_key) }
        val textValue = with(MDUtil) { requireContext().getStringArray(R.array.language_value) }
        // With no stored language, the system locale is formatted as language plus "-r" plus
        // country, so Locale("pt","BR") gives "pt-rBR". A match at an index above 0 is used,
        // otherwise index 0. With a stored language, its index in the keys is used directly.
        val selection = if (TextUtils.isEmpty(DeviceSettings.getLanguage())) {
            val index = values.indexOf(Locale.getDefault().language + "-r" + Locale.getDefault().country)
            if (index > 0) index //获取系统语言可以获取到
            else 0
        } else {
            values.indexOf(DeviceSettings.getLanguage())
        }

        // Change Language
        val language = createSettingItem(
            R.drawable.ic_language,
            R.string.language,
            R.string.language,
            textValue[selection],
        )
        language.setOnClickListener {
            val dialog = MaterialDialog(
                ContextThemeWrapper(context, R.style.MossGreen_Theme_DevInfo)
            )
            dialog.title(R.string.language)
            dialog.listItemsSingleChoice(
                R.array.language_value,
                initialSelection = selection,
            ) { _, index, _ ->
                val key = values[index]

                // A key in the "xx-rYY" form is split at "-", and every "r" is removed from the
                // second part, so "pt-rBR" becomes Locale("pt","BR"). Keys without "-" are passed
                // to the activity as plain strings. Either way the key is stored first.
                if (key.contains("-")) {
                    val keys = key.split("-")
                    val country = keys[0]
                    val variant = keys[1].replace("r", "")
                    val locale = Locale(country, variant)
                    DeviceSettings.setLanguage(key)
                    (requireActivity() as BaseActivity).setLanguage(locale)
                } else {
                    DeviceSettings.setLanguage(key)
                    (requireActivity() as BaseActivity).setLanguage(key)
                }

                // The summary now shows the raw key rather than the label from language_value that
                // was shown when the row was built.
                language.findViewById<TextView>(R.id.summary).text = key
            }
            dialog.show()
        }
        binding.settingsContainer.addView(language, linearLayoutParams)

        // Privacy policy
        val privacyPolicy = createSettingItem(
            R.drawable.ic_privacy_policy,
            R.string.privacy_policy,
            R.string.settings_privacy_summary,
        )
        privacyPolicy.setOnClickListener {
            // Opens WebViewActivity with the policy URL and the localized title passed as "url"
            // and "title" extras.
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("url", WebViewActivity.privacyPolicyUrl())
            intent.putExtra("title", getString(R.string.privacy_policy))
            startActivity(intent)
        }
        binding.settingsContainer.addView(privacyPolicy, linearLayoutParams)



    }

    /**
     * The chosen index of switch_value is the dark mode: 0 off, 1 on, 2 follow system. The dialog
     * opens checked at the stored mode, and picking that same mode again does nothing.
     */
    private fun darkModeClicked(darkItem: View) {

        val dialog = MaterialDialog(
            ContextThemeWrapper(context, R.style.MossGreen_Theme_DevInfo)
        )
        dialog.title(R.string.dark_mode)
        dialog.cornerRadius(res = R.dimen.dialog_corner)

        dialog.listItemsSingleChoice(
            R.array.switch_value,
            initialSelection = ThemeHelper.getThemeMode(requireContext()),
        ) { _, index, _ ->
            if (index != ThemeHelper.getThemeMode(requireContext())) {
                val summary = when (index) {
                    0 -> R.string.off
                    1 -> R.string.on
                    2 -> R.string.follow_system
                    else -> R.string.off
                }
                // The summary is updated right away, before the mode itself is applied.
                darkItem.findViewById<TextView>(R.id.summary).setText(summary)
                // Posted to the main-looper handler, so the mode is saved and applied after the
                // dialog's selection callback has returned rather than inside it.
                handler.post {
                    applyDarkMode(index)
                }
            }
        }
        dialog.show()
    }

    /**
     * Saves the selected dark mode and applies it.
     *
     * @param i dark mode index: 0 off, 1 on, 2 follow system
     */
    private fun applyDarkMode(i: Int) {
        // The index is stored before it is applied. A value outside 0..2 would be stored but match
        // no branch, leaving the current night mode unchanged.
        ThemeHelper.setDarkMode(requireContext(), i)
        when (i) {
            0 -> {
                ThemeHelper.setNightMode(false)
            }
            1 -> {
                ThemeHelper.setNightMode(true)
            }
            2 -> {
                ThemeHelper.setFollowSystem()
            }
        }
    }

    /**
     * Index 0 of temperature_unit means Celsius and any other index means Fahrenheit. The initial
     * check is derived from the stored unit the same way.
     */
    private fun temperatureClicked(temperItem: View) {
        val dialog = MaterialDialog(
            ContextThemeWrapper(context, R.style.MossGreen_Theme_DevInfo)
        )
        dialog.title(R.string.temperature_unit)
        dialog.cornerRadius(res = R.dimen.dialog_corner)

        dialog.listItemsSingleChoice(
            R.array.temperature_unit,
            initialSelection = if (DeviceSettings.isCelsius()) 0 else 1,
        ) { _, index, _ ->
            DeviceSettings.setCelsius(index == 0)

            // The event text carries the choice, so index 0 logs "setCelsius:true" and index 1
            // logs "setCelsius:false".
            Analytics2.logEvent("settings", "setCelsius:${index == 0}")
            temperItem.findViewById<TextView>(R.id.summary)
                .setText(if (index == 0) R.string.temperature_celsius else R.string.temperature_fahren)
        }
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the host BaseActivity to refresh its UI once this fragment's view exists.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivity).refreshUi()
    }

    /**
     * Every row comes from the same layout, so all switches share the id R.id.radio_button, and
     * id-keyed view state restoration cannot tell them apart. Each notification switch is found by
     * its tag after restore and reset from storage, using the same defaults setupItems uses.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore Notification State

        val notificationView = binding.settingsContainer.findViewWithTag<View>("notitication_device")
        // A row whose tag is not found is simply skipped.
        if (notificationView != null) {
            notificationView.findViewById<SwitchCompat>(R.id.radio_button).isChecked =
                DeviceSettings.getBoolean("notitication_device", false)
        }

        val newAppView = binding.settingsContainer.findViewWithTag<View>("notification_new_app")
        if (newAppView != null) {
            newAppView.findViewById<SwitchCompat>(R.id.radio_button).isChecked =
                DeviceSettings.getBoolean("notification_new_app", true)
        }

        val rmAppView = binding.settingsContainer.findViewWithTag<View>("notification_rm_app")
        if (rmAppView != null) {
            rmAppView.findViewById<SwitchCompat>(R.id.radio_button).isChecked =
                DeviceSettings.isEnabled("notification_rm_app")
        }
    }
    private fun updateThemeColors() {
        // A theme change can arrive while no view exists. Reading binding then would throw, so
        // return early.
        if (view == null) return

        // 更新 AppBar 背景色
        val color = requireContext().getThemeColor(
            ThemeHelper.getCurrentTheme(),
            R.attr.colorPrimary,
            R.color.indigo_primary
        )
        // Safe calls because titleContainer and container are nullable in the binding.
        binding.titleContainer?.appBarLayout?.setBackgroundColor(color)

        // 更新主体背景色
        val container = requireContext().getThemeColor(
            ThemeHelper.getCurrentTheme(),
            android.R.attr.windowBackground,
            R.color.white
        )
        binding.container?.setBackgroundColor(container)

        // 更新分隔线颜色
        val dividerDrawable = createDividerDrawable(requireContext())
        // The root is searched as a ViewGroup for tagged descendants. A single tinted drawable
        // instance is set as the background of every divider found.
        val rootView = view as ViewGroup
        rootView.findViewsWithTag("divider")?.forEach {
            it.background = dividerDrawable
        }

        // 更新 icon 颜色
        val iconColor = ThemeHelper.resolveColor(requireContext(), android.R.attr.textColorSecondary)
        // Only views tagged "icon" that are AppCompatImageView get the textColorSecondary tint;
        // other tagged views are left as they are.
        rootView.findViewsWithTag("icon")?.forEach {
            if (it is AppCompatImageView) {
                it.imageTintList = ColorStateList.valueOf(iconColor)
            }
        }

        // 将主题应用到整个视图
        ThemeHelper.applyTheme(rootView, requireContext())
    }
    /**
     * Loads divider_line_one_dp and, only when it is a GradientDrawable, fills it with the current
     * theme's divider color. Other drawable types are returned untinted, and the final !! throws
     * if the resource yields null.
     */
    private fun createDividerDrawable(context: Context): Drawable {
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_line_one_dp)
        // 为分隔线染色
        if (drawable is GradientDrawable) {
            val dividerColor = requireContext().getThemeColor(
                ThemeHelper.getCurrentTheme(),
                R.attr.dividerColor,
                R.color.divider_color
            )
            drawable.setColor(dividerColor)
        }
        return drawable!!
    }
    // EasyFloat Overlay Permission Callback
    private class OverlayPermissionCallback: OnPermissionResult {
        override fun permissionResult(isOpen: Boolean) {
            // The result is ignored
        }
    }

}
