/*
 * Shows previews of the home-screen widgets (dark and light, big and medium) filled with live
 * device data, and lets the user add each one. After the view is created, onViewCreated wires the
 * back and add buttons, then refreshDashboard calls bindDashboard. bindDashboard first has
 * setupHeader fill the medium previews' logo and name, then reads battery, RAM, storage, radio
 * states, date and version and writes them into both themes. The rings and the battery bar are
 * built as detached views, rendered to bitmaps by captureViewAsBitmap, and shown as plain images.
 * onClick maps each add button to its ViewUtils2 call followed by a success toast.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jaredrummler.android.device.DeviceName
import com.pritalia.peltatec.devinfo.getTintedDrawable
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.BatteryInfo
import com.pritalia.peltatec.devinfo.utils.DeviceIcons
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAddWidgetBinding
import com.lxj.xpopup.util.XPopupUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment itself listens to all four add buttons, so onClick tells them apart by view id.
 */
class WidgetPreviewFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the binding created in onCreateView; it is null until inflation has run.
     */
    private var _binding: FragmentAddWidgetBinding? = null
    /**
     * Non-null accessor that throws NullPointerException while _binding is null, so every use of
     * binding must come after onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentAddWidgetBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleContainer.titleText.setText(R.string.add_widget)

        binding.titleContainer.backButton.setOnClickListener(
            View.OnClickListener { v -> finishActivity(v) }
        )

        binding.addDarkBigWidget.setOnClickListener(this)
        binding.addLightBigWidget.setOnClickListener(this)
        binding.addDarkMediumWidget.setOnClickListener(this)
        binding.addLightMediumWidget.setOnClickListener(this)

        // onViewCreated runs on the main thread, so runOnUiThread runs refreshDashboard at once
        // instead of posting it, and the previews are filled before this method returns. Nothing
        // else in this class calls refreshDashboard, so the previews show the values read at this
        // moment.
        requireActivity().runOnUiThread(Runnable { this.refreshDashboard() })
    }

    override fun onPostLoad() {
    }

    /**
     * 绑定仪表盘信息显示
     */
    private fun bindDashboard() {
        // setupHeader fills only the two medium previews; the big previews get their logo and name
        // further down, using the same logic.
        setupHeader()

        // 电池图标
        val batteryIcon = ImageView(getContext())
        var batteryDrawable = requireContext().getDrawable(R.drawable.battery_green) as LayerDrawable
        val batteryLevel = BatteryInfo.instance.getLevel()

        // Picks the colour by charge: 10 or less gives red, above 10 up to 30 gives yellow, and
        // anything higher keeps green. For example, 25 gives yellow and 31 gives green.
        if (batteryLevel <= 10) {
            batteryDrawable = requireContext().getDrawable(R.drawable.battery_red) as LayerDrawable
        } else if (batteryLevel <= 30) {
            batteryDrawable = requireContext().getDrawable(R.drawable.battery_yellow) as LayerDrawable
        }
        // ClipDrawable levels run from 0 to 10000, so 10000 draws the clip layer in full.
        batteryDrawable.findDrawableByLayerId(R.id.clip_drawable)
            .setLevel(10000)

        batteryIcon.setImageDrawable(batteryDrawable)
        // The icon is 40dp high and its width scales with the charge: level × 105dp / 100. For
        // example, 50% gives 52.5dp and 100% gives the full 105dp; 0% keeps 1 px, the least width
        // a bitmap can have. The clip layer is already at full level, so only the bitmap width
        // shows how much charge remains.
        val batteryIconBitmap = captureViewAsBitmap(
            batteryIcon, XPopupUtils.dp2px(
                requireContext(),
                (batteryLevel * 1.0f / 100 * 105)
            ).coerceAtLeast(1),
            XPopupUtils.dp2px(requireContext(), 40f)
        )

        binding.darkWidget.batteryLevel.text = "$batteryLevel%"
        binding.lightWidget.batteryLevel.text = "$batteryLevel%"

        // The same bitmap object is set on both big previews.
        binding.darkWidget.batteryIcon.setImageBitmap(batteryIconBitmap)
        binding.lightWidget.battery.setImageBitmap(batteryIconBitmap)

        // 设备品牌图标
        val brandIconResId = DeviceIcons.icBrandDrawable()
        // ViewUtils2.shouldLoadAsBitmap decides, per resource, whether the icon is decoded to a
        // bitmap or set as a resource id. Either branch puts the same icon on both big previews,
        // and the bitmap branch decodes it once for each view.
        if (ViewUtils2.shouldLoadAsBitmap(brandIconResId)) {
            binding.darkWidget.phoneLogo.setImageBitmap(
                ViewUtils2.loadBitmap(
                    requireContext(), brandIconResId
                )
            )
            binding.lightWidget.phoneLogo.setImageBitmap(
                ViewUtils2.loadBitmap(
                    requireContext(),
                    brandIconResId
                )
            )
        } else {
            binding.darkWidget.phoneLogo.setImageResource(brandIconResId)
            binding.lightWidget.phoneLogo.setImageResource(brandIconResId)
        }

        // 设备名称
        var deviceName = DeviceSettings.getString("device_name")
        // A name stored in DeviceSettings wins. When it is null or empty, which TextUtils.isEmpty
        // treats alike, DeviceName.getDeviceName() supplies the name.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = DeviceName.getDeviceName()
        }

        binding.darkWidget.phoneName.text = deviceName
        binding.lightWidget.phoneName.text = deviceName

        // Each ring is inflated with no parent and stays detached, because it is only drawn into
        // bitmaps. Animation is off since each ring is drawn once into a still image.
        val progressBar = LayoutInflater.from(getContext())
            .inflate(R.layout.wiget_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        progressBar.setAnimationEnabled(false)
        // A maximum of 100 matches the percentages passed to setCurrentProgress below.
        progressBar.setMaxProgress(100.0)
        progressBar.setProgressStrokeWidthDp(4)
        progressBar.setShouldDrawDot(false)
        progressBar.setProgressBackgroundStrokeWidthDp(4)
        // Dark-theme look: black track and white text. writeProgressBar below mirrors it for the
        // light theme with the colours swapped.
        progressBar.setProgressBackgroundColor(Color.BLACK)
        progressBar.setTextColor(Color.WHITE)
        val writeProgressBar = LayoutInflater.from(getContext())
            .inflate(R.layout.wiget_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        writeProgressBar.setAnimationEnabled(false)
        writeProgressBar.setMaxProgress(100.0)
        writeProgressBar.setProgressStrokeWidthDp(4)
        writeProgressBar.setShouldDrawDot(false)
        writeProgressBar.setProgressBackgroundStrokeWidthDp(4)
        writeProgressBar.setProgressBackgroundColor(Color.WHITE)
        writeProgressBar.setTextColor(Color.BLACK)


        // refresh runs before any RAM figure is read. In the same way, loadTotals runs before the
        // storage totals are read further down.
        val instance = DeviceStats.instance

        instance.refresh()
        val memoryUsagePercent = instance.ramUsage()
        progressBar.setCurrentProgress(memoryUsagePercent)
        writeProgressBar.setCurrentProgress(memoryUsagePercent)

        // Every ring is rendered as a 40dp square; on a screen with density 3.0 that is 120 px.
        val size = XPopupUtils.dp2px(requireContext(), 40f)
        binding.darkWidget.ramValue.text = FormatUtils.formatSizeShort(
            instance.totalRam()
        )
        // The same progressBar is rendered twice. Its measured size is square after the first
        // capture, so captureViewAsBitmap measures it again each time.
        binding.darkWidget.ramStatus.setImageBitmap(captureViewAsBitmap(progressBar, size, size))
        binding.darkMediumWidget.ramStatus.setImageBitmap(captureViewAsBitmap(progressBar, size, size))

        binding.lightWidget.ramValue.text = FormatUtils.formatSizeShort(
            instance.totalRam()
        )
        binding.lightWidget.ramStatus.setImageBitmap(
            captureViewAsBitmap(
                writeProgressBar,
                size,
                size
            )
        )
        // The subtext is set after the light big-widget capture, so only the light medium capture
        // shows the RAM label.
        writeProgressBar.setSubText(R.string.ram)
        binding.lightMediumWidget.ramStatus.setImageBitmap(
            captureViewAsBitmap(
                writeProgressBar,
                size,
                size
            )
        )

        // A third 4dp wiget_progressbar ring in light colours, used for the light big widget's
        // storage image.
        val writeMiMeiumbar = LayoutInflater.from(getContext())
            .inflate(R.layout.wiget_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        writeMiMeiumbar.setAnimationEnabled(false)
        writeMiMeiumbar.setMaxProgress(100.0)
        writeMiMeiumbar.setProgressStrokeWidthDp(4)
        writeMiMeiumbar.setShouldDrawDot(false)
        writeMiMeiumbar.setProgressBackgroundStrokeWidthDp(4)
        writeMiMeiumbar.setTextColor(Color.BLACK)
        writeMiMeiumbar.setProgressBackgroundColor(Color.WHITE)

        // The widget_subtext_progressbar rings use a 3dp stroke and show a subtext under the
        // value. progressBar5 is the dark storage ring for the medium preview, and progressBar6 is
        // its light mirror.
        val progressBar5 = LayoutInflater.from(getContext())
            .inflate(R.layout.widget_subtext_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        progressBar5.setAnimationEnabled(false)
        progressBar5.setMaxProgress(100.0)
        progressBar5.setProgressStrokeWidthDp(3)
        progressBar5.setShouldDrawDot(false)
        progressBar5.setSubText(requireContext().getString(R.string.storage))
        progressBar5.setProgressBackgroundStrokeWidthDp(3)
        progressBar5.setTextColor(Color.WHITE)
        progressBar5.setSubTextColor(Color.WHITE)
        progressBar5.setProgressBackgroundColor(Color.BLACK)

        val progressBar6 = LayoutInflater.from(getContext())
            .inflate(R.layout.widget_subtext_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        progressBar6.setAnimationEnabled(false)
        progressBar6.setMaxProgress(100.0)
        progressBar6.setProgressStrokeWidthDp(3)
        progressBar6.setShouldDrawDot(false)
        progressBar6.setSubText(requireContext().getString(R.string.storage))
        progressBar6.setProgressBackgroundStrokeWidthDp(3)
        progressBar6.setTextColor(Color.BLACK)
        progressBar6.setSubTextColor(Color.BLACK)
        progressBar6.setProgressBackgroundColor(Color.WHITE)

        // memProgressBar and memProgressBar2 are the dark and light memory rings with subtext.
        // They take ramUsage() directly rather than memoryUsagePercent.
        val memProgressBar = LayoutInflater.from(getContext())
            .inflate(R.layout.widget_subtext_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        memProgressBar.setAnimationEnabled(false)
        memProgressBar.setMaxProgress(100.0)
        memProgressBar.setProgressStrokeWidthDp(3)
        memProgressBar.setShouldDrawDot(false)
        memProgressBar.setSubText(requireContext().getString(R.string.storage))
        memProgressBar.setProgressBackgroundStrokeWidthDp(3)
        memProgressBar.setTextColor(Color.WHITE)
        memProgressBar.setSubTextColor(Color.WHITE)
        memProgressBar.setProgressBackgroundColor(Color.BLACK)
        memProgressBar.setSubText(R.string.memory)
        memProgressBar.setCurrentProgress(instance.ramUsage())

        val memProgressBar2 = LayoutInflater.from(getContext())
            .inflate(R.layout.widget_subtext_progressbar, null)
            .findViewById<CircularProgressIndicator>(R.id.memory_progress)
        memProgressBar2.setAnimationEnabled(false)
        memProgressBar2.setMaxProgress(100.0)
        memProgressBar2.setProgressStrokeWidthDp(3)
        memProgressBar2.setShouldDrawDot(false)
        memProgressBar2.setSubText(requireContext().getString(R.string.storage))
        memProgressBar2.setProgressBackgroundStrokeWidthDp(3)
        memProgressBar2.setTextColor(Color.BLACK)
        memProgressBar2.setSubTextColor(Color.BLACK)
        memProgressBar2.setSubText(R.string.memory)
        memProgressBar2.setProgressBackgroundColor(Color.WHITE)
        memProgressBar2.setCurrentProgress(instance.ramUsage())

        // progressBar10 is the dark 4dp storage ring for the big dark preview.
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.wiget_progressbar, null)
        val progressBar10 = view.findViewById<CircularProgressIndicator>(R.id.memory_progress)



        progressBar10.setAnimationEnabled(false)
        progressBar10.setMaxProgress(100.0)
        progressBar10.setProgressStrokeWidthDp(4)
        progressBar10.setShouldDrawDot(false)
        progressBar10.setProgressBackgroundStrokeWidthDp(4)
        progressBar10.setTextColor(Color.WHITE)
        progressBar10.setProgressBackgroundColor(Color.BLACK)

        instance.loadTotals()
        val storageTotal = instance.totalDataStorage()
        val storageUsed = instance.usedDataStorage()
        // The used share of storage: 96 GB used of 128 GB gives 75.0. If the total is 0, the
        // result is NaN, and that value goes to all four rings.
        val percent = storageUsed / storageTotal * 100
        // The same share feeds four rings: writeMiMeiumbar for light big, progressBar10 for dark
        // big, progressBar5 for dark medium and progressBar6 for light medium.
        writeMiMeiumbar.setCurrentProgress(percent)
        progressBar10.setCurrentProgress(percent)
        progressBar5.setCurrentProgress(percent)
        progressBar6.setCurrentProgress(percent)

        // The text shows the used bytes, as the rings show the used share.
        val formatStorage = FormatUtils.formatSizeShort(
            storageUsed.toLong()
        )
        binding.lightWidget.storageValue.text = formatStorage
        binding.lightWidget.storageStatus.setImageBitmap(
            captureViewAsBitmap(
                writeMiMeiumbar,
                size,
                size
            )
        )
        binding.lightMediumWidget.storageStatus.setImageBitmap(
            captureViewAsBitmap(
                progressBar6,
                size,
                size
            )
        )

        binding.darkWidget.storageValue.setText(formatStorage)
        binding.darkWidget.storageStatus.setImageBitmap(captureViewAsBitmap(progressBar10, size, size))
        binding.darkMediumWidget.storageStatus.setImageBitmap(
            captureViewAsBitmap(
                progressBar5,
                size,
                size
            )
        )


        // The medium previews' RAM images are set here from the memory rings that carry a subtext.
        binding.lightMediumWidget.ramStatus.setImageBitmap(
            captureViewAsBitmap(
                memProgressBar2,
                size,
                size
            )
        )
        binding.darkMediumWidget.ramStatus.setImageBitmap(
            captureViewAsBitmap(
                memProgressBar,
                size,
                size
            )
        )

        // Every status icon uses one of two tints: the active colour when the feature is on, and
        // grey 600 when it is off.
        val onTintColor = ContextCompat.getColor(
            requireContext(), R.color.dark_active_icon
        )
        val offTintColor = ContextCompat.getColor(
            requireContext(), R.color.md_grey_600
        )

        // Each state is read once and reused for both themes, so the dark and light previews
        // always show the same on/off set.
        val wifiEnabled = ViewUtils2.isWifiEnabled(requireContext())
        val bluetoothEnabled = ViewUtils2.isBluetoothEnabled(requireContext())
        val mobileDataEnabled = ViewUtils2.isMobileDataEnabled(
            requireContext()
        )
        val gpsEnabled = ViewUtils2.isLocationEnabled(requireContext())

        binding.darkWidget.wifiStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_wifi,
                if (wifiEnabled) onTintColor else offTintColor
            )
        )
        binding.darkWidget.bluetoothStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_bluetooth_lable,
                if (bluetoothEnabled) onTintColor else offTintColor
            )
        )
        binding.darkWidget.mobileStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_mobile_data,
                if (mobileDataEnabled) onTintColor else offTintColor
            )
        )
        binding.darkWidget.locationStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_location,
                if (gpsEnabled) onTintColor else offTintColor
            )
        )

        binding.lightWidget.wifiStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_wifi,
                if (wifiEnabled) onTintColor else offTintColor
            )
        )
        binding.lightWidget.bluetoothStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_bluetooth_lable,
                if (bluetoothEnabled) onTintColor else offTintColor
            )
        )
        binding.lightWidget.mobileStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_mobile_data,
                if (mobileDataEnabled) onTintColor else offTintColor
            )
        )
        binding.lightWidget.locationStatus.setImageDrawable(
            requireContext().getResources().getTintedDrawable(
                R.drawable.ic_location,
                if (gpsEnabled) onTintColor else offTintColor
            )
        )

        val df: SimpleDateFormat

        // Locale equality is exact, so only zh_CN gets the Chinese pattern, while zh_TW or zh_HK
        // fall back to English. The Chinese pattern pads the day to two digits; the English one
        // gives an abbreviated month name and an unpadded day.
        df = if (Locale.getDefault() == Locale.CHINA) {
            SimpleDateFormat("M月dd日", Locale.CHINA)
        } else {
            SimpleDateFormat("MMM d", Locale.ENGLISH)
        }

        // Formatted once from the current time in the default time zone, then shared by both
        // previews.
        val dateStr = df.format(System.currentTimeMillis())
        binding.darkWidget.date.text = dateStr
        binding.lightWidget.date.text = dateStr

        // Both big previews show the same DeviceInfo.versionName() text.
        val version = DeviceInfo.versionName()
        binding.darkWidget.androidName.text = version
        binding.lightWidget.androidName.text = version
    }

    /**
     * 设置品牌图标和设备名称显示
     */
    private fun setupHeader() {
        // 设备品牌图标
        val brandIconResId = DeviceIcons.icBrandDrawable()
        if (ViewUtils2.shouldLoadAsBitmap(brandIconResId)) {
            binding.darkMediumWidget.phoneLogo.setImageBitmap(
                ViewUtils2.loadBitmap(
                    requireContext(), brandIconResId
                )
            )
            binding.lightMediumWidget.phoneLogo.setImageBitmap(
                ViewUtils2.loadBitmap(
                    requireContext(), brandIconResId
                )
            )
        } else {
            binding.darkMediumWidget.phoneLogo.setImageResource(brandIconResId)
            binding.lightMediumWidget.phoneLogo.setImageResource(brandIconResId)
        }

        // 设备名称
        var deviceName = DeviceSettings.getString("device_name")
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = DeviceName.getDeviceName()
        }

        binding.darkMediumWidget.phoneName.setText(deviceName)

        binding.lightMediumWidget.phoneName.setText(deviceName)
    }

    /**
     * 捕获View为Bitmap
     */
    private fun captureViewAsBitmap(view: View, width: Int, height: Int): Bitmap {
        // A view that was never measured reports 0 by 0, which counts as equal, so a fresh view is
        // measured to exactly width by height. A square result, as every 40dp ring has, is
        // measured again on each reuse. A view whose measured size is not square keeps that size,
        // and the width and height arguments are then ignored.
        if (view.measuredWidth == view.measuredHeight) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        }
        // A detached view gets no layout pass from a window, so layout sets its bounds and places
        // its children before draw.
        view.layout(
            0, 0, view.measuredWidth,
            view.measuredHeight
        )

        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must measure to at least 1 px each way. ARGB_8888 keeps alpha, so any area left
        // unpainted stays transparent.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        }
        view.draw(canvas)
        return bitmap
    }


    /**
     * 关闭Activity
     */
    private fun finishActivity(view: View) {
        // The view argument is not read; any tap on the back button finishes the hosting activity.
        requireActivity().finish()
    }

    /**
     * 刷新仪表盘
     */
    private fun refreshDashboard() {
        bindDashboard()
    }

    /**
     * 显示控件添加成功提示
     */
    private fun showWidgetAddedToast() {
        Toast.makeText(
            requireContext(),
            R.string.add_app_widget_success, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Ids are compared one by one, and a view with any other id does nothing. Each add runs only
     * on API 26 (O) or newer, so on older devices the tap shows no toast. The toast appears as
     * soon as the ViewUtils2 call returns.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.add_dark_big_widget) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ViewUtils2.addDarkBigWidget(requireActivity())
                showWidgetAddedToast()
            }
        } else if (id == R.id.add_light_big_widget) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ViewUtils2.addLightBigWidget(requireActivity())
                showWidgetAddedToast()
            }
        } else if (id == R.id.add_dark_medium_widget) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ViewUtils2.addDarkMediumWidget(requireActivity())
                showWidgetAddedToast()
            }
        } else if (id == R.id.add_light_medium_widget) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ViewUtils2.addLightMediumWidget(requireActivity())
                showWidgetAddedToast()
            }
        }
    }
}
