/*
 * Shows device and system details on one screen, filling rows from build constants, the default
 * locale and a `PageViewModel` shared across the activity. `onCreate` gets the view model and
 * starts loading, and `onCreateView` inflates the binding that every lookup needs. `onViewCreated`
 * then builds four row lists from id lists, with `bindItemValue` filling the values it can read
 * directly, and `observeViewModel` sets the header and attaches the observers. Each observer finds
 * its row by tag, using the same string resource id that keys the row, and writes a value into it.
 * A main-thread `Handler` refreshes the uptime every second, and `onResume` and `drawFirstFrame`
 * reload and re-observe unless the base class reports the event as handled.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.PageViewModel
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.HarmonyOsHelper
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentSystemBinding
import entity.FrameEvent
import org.joda.time.DateTime
import java.util.Locale

class DeviceInfoFragment : BaseFragment() {

    /**
     * Taken from the activity's `ViewModelProvider`, so it is shared with other fragments of that
     * activity. It is assigned in `onCreate`, so the `runnable` and the observers must not run
     * before then.
     */
    private lateinit var pageViewModel: PageViewModel
    /**
     * Set in `onCreateView`; any `getBinding` call before that throws.
     */
    private var binding: FragmentSystemBinding? = null
    /**
     * Bound to the main looper, so the uptime tick runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    // Asks the view model to refresh once per second and reschedules itself
    var runnable: Runnable = object : Runnable {
        override fun run() {
            pageViewModel.refreshUptime()
            handler.postDelayed(this, 1000L)
        }
    }

    companion object {
        @JvmStatic
        fun createInstance(
            position: Int = -1,
            directDrawUi: Boolean = false
        ): DeviceInfoFragment {
            return DeviceInfoFragment().apply {
                setPosition(position)
                setDirectDrawUi(directDrawUi)
            }
        }
    }

    /**
     * Throws a `NullPointerException` if called before `onCreateView` has assigned the binding.
     */
    private fun getBinding(): FragmentSystemBinding {
        return binding!!
    }

    /**
     * The callback hands over the id first and the row second; the order is swapped when calling
     * `bindItemValue`.
     */
    private fun observeItemList(ids: LiveData<List<Int>>, root: LinearLayoutCompat) {
        ViewUtils2.bindItemList(requireContext(), viewLifecycleOwner, ids, root) { it, item ->
            bindItemValue(item, it)
        }
    }

    /**
     * `findViewWithTag` compares tags with `equals`, so a boxed `Int` tag such as
     * `R.string.base_band` matches the row created for that id. It returns null when the list
     * holds no such id, and every caller skips that case with `?.`.
     */
    private fun findSystemItem(tag: Any): DevSingleItem? {
        return getBinding().systemRoot.findViewWithTag(tag)
    }

    private fun findJavaVmItem(tag: Any): DevSingleItem? {
        return getBinding().javaVmRoot.findViewWithTag(tag)
    }

    /**
     * Each finder searches only its own container, so a shared id like `R.string.vendor` resolves
     * to different rows in `drmRoot` and `clearKeyRoot`.
     */
    private fun findDrmItem(tag: Any): DevSingleItem? {
        return getBinding().drmRoot.findViewWithTag(tag)
    }

    private fun findClearKeyItem(tag: Any): DevSingleItem? {
        return getBinding().clearKeyRoot.findViewWithTag(tag)
    }

    /**
     * Fills the values that can be read synchronously when a row is created. Keys not listed here
     * fall through and leave the row to be filled later by an observer.
     */
    private fun bindItemValue(item: DevSingleItem, key: Int) {
        when (key) {
            R.string.version_name ->
                item.setSecondaryText(DeviceInfo.versionName())
            R.string.api_level -> {
                // On HarmonyOS the row shows the HarmonyOS API level instead of `SDK_INT`.
                if (HarmonyOsHelper.isHarmonyOs()) {
                    item.setSecondaryText(HarmonyOsHelper.harmonyOsApiLevel().toString())
                } else {
                    item.setSecondaryText(Build.VERSION.SDK_INT.toString())
                }
            }
            R.string.build_number ->
                item.setSecondaryText(Build.DISPLAY)
            // `Build.TIME` is milliseconds since the epoch, and Joda's `DateTime` renders it in
            // the default zone, giving text such as 2021-03-05 14:07:09.
            R.string.build_time ->
                item.setSecondaryText(
                    DateTime(Build.TIME).toString("yyyy-MM-dd HH:mm:ss")
                )
            R.string.build_id ->
                item.setSecondaryText(Build.ID)
            R.string.security_path_level -> {
                // `SECURITY_PATCH` exists from API 23 on; on older devices this row keeps whatever
                // text it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        item.setSecondaryText(Build.VERSION.SECURITY_PATCH)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            }
            R.string.base_band ->
                item.setSecondaryText(Build.getRadioVersion())
            R.string.language -> {
                // Produces text like English(United States), with no space before the parenthesis.
                item.setSecondaryText(
                    Locale.getDefault().displayLanguage + "(" +
                            Locale.getDefault().displayCountry + ")"
                )
            }
            R.string.timezone ->
                item.setSecondaryText(pageViewModel.timezone())
            // Passes the yes or no string resource id instead of a string.
            R.string.root_access ->
                item.setSecondaryText(
                    if (DeviceInfo.isRooted())
                        R.string.yes
                    else
                        R.string.no
                )
        }
    }

    /**
     * Can run several times per view: from `onViewCreated`, `onResume` and `drawFirstFrame`. The
     * direct lookups below only reach rows that already exist, so rows added later rely on
     * `bindItemValue` for those keys.
     */
    private fun observeViewModel() {
        if (HarmonyOsHelper.isHarmonyOs()) {
            getBinding().androidVersion.setText(R.string.harmony_os)
            getBinding().androidVersionDesc.apply {
                text = HarmonyOsHelper.harmonyOsVersion()
            }
            // The release date text is still set below on HarmonyOS, but the view stays hidden.
            getBinding().releaseTime.visibility = View.GONE
        } else {
            getBinding().androidVersion.apply {
                text = "Android ${DeviceInfo.androidVersionLabel(Build.VERSION.SDK_INT)}"
            }
            getBinding().androidVersionDesc.apply {
                text = DeviceInfo.versionName()
            }
        }
        getBinding().releaseTime.apply {
            text = this@DeviceInfoFragment.resources.getString(R.string.release_date, DeviceInfo.releaseDate())
        }
        getBinding().logo.apply {
            setImageResource(DeviceInfo.logoResource(Build.VERSION.SDK_INT))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                findSystemItem(R.string.security_path_level)?.apply {
                    setSecondaryText(Build.VERSION.SECURITY_PATCH)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        findSystemItem(R.string.base_band)?.apply {
            setSecondaryText(Build.getRadioVersion())
        }
        findSystemItem(R.string.language)?.apply {
            setSecondaryText(
                Locale.getDefault().displayLanguage + "(" +
                        Locale.getDefault().displayCountry + ")"
            )
        }
        // The observers are tied to the view's lifecycle, and each call first drops the set that
        // the last call added, so one set lives, and only as long as the view.
        val activity = viewLifecycleOwner
        pageViewModel.removeObservers(activity)
        pageViewModel.busyboxVersion().observe(activity) {
            updateBusyboxItem(it)
        }
        pageViewModel.systemUptime().observe(activity) {
            updateSystemUptime(it)
        }
        pageViewModel.systemDeepTime().observe(activity) {
            updateSystemDeepTime(it)
        }
        pageViewModel.javaRuntime().observe(activity) {
            updateJavaRuntime(it)
        }
        pageViewModel.javaVm().observe(activity) {
            updateJavaVm(it)
        }
        pageViewModel.javaVmStackSize().observe(activity) {
            updateJavaVmStackSize(it)
        }
        pageViewModel.kernelArchitecture().observe(activity) {
            updateKernelArchitecture(it)
        }
        pageViewModel.kernelVersion().observe(activity) {
            updateKernelVersion(it)
        }
        pageViewModel.openGlEs().observe(activity) {
            updateOpenGlEs(it)
        }
        // Removing the pending tick before posting keeps a single chain however many times this
        // method runs. Without it, each call would start another chain, and the uptime would
        // refresh several times per second.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000L)
        pageViewModel.selinux().observe(activity) {
            updateSelinuxItem(it)
        }
        pageViewModel.opensslVersion().observe(activity) {
            updateOpensslItem(it)
        }
        pageViewModel.usbDebugging().observe(activity) {
            updateUsbDebugging(it)
        }
        pageViewModel.treble().observe(activity) {
            updateTreble(it)
        }
        pageViewModel.googlePlayServices().observe(activity) {
            updateGooglePlayServices(it)
        }
        // These four observe with the view lifecycle owner too and are dropped when the view is
        // destroyed.
        pageViewModel.vendorInfo().observe(viewLifecycleOwner) {
            updateVendorItems(it)
        }
        pageViewModel.seamlessUpdates().observe(activity) {
            updateSeamlessUpdates(it)
        }
        pageViewModel.pureMode().observe(viewLifecycleOwner) {
            updatePureMode(it)
        }
        pageViewModel.releaseType().observe(viewLifecycleOwner) {
            updateReleaseType(it)
        }
        pageViewModel.drmProperties().observe(viewLifecycleOwner) {
            updateDrmItems(it)
        }
    }

    /**
     * Passes the int unchanged to the row, in the same way `updatePureMode` passes its yes and no
     * resource ids.
     */
    private fun updateBusyboxItem(i: Int) {
        findSystemItem(R.string.busybox)?.let {
            it.setSecondaryText(i)
        }
    }

    private fun updateSelinuxItem(it: String) {
        findJavaVmItem(R.string.selinux)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateOpensslItem(it: String) {
        findJavaVmItem(R.string.openssl_versionn)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateUsbDebugging(i: Int) {
        findSystemItem(R.string.usb_debugging)?.let {
            it.setSecondaryText(i)
        }
    }

    private fun updateTreble(i: Int) {
        findSystemItem(R.string.treble)?.let {
            it.setSecondaryText(i)
        }
    }

    /**
     * An empty string hides the Google Play services row instead of showing a blank value.
     */
    private fun updateGooglePlayServices(it: String) {
        if (it.isEmpty()) {
            findJavaVmItem(R.string.google_play_services)?.let {
                it.visibility = View.GONE
            }
        } else {
            findJavaVmItem(R.string.google_play_services)?.apply {
                setSecondaryText(it)
            }
        }
    }

    /**
     * If the vendor, the pair's first value, is null or empty, the whole ClearKey section is
     * hidden. Otherwise the first value fills the vendor row and the second fills the version row.
     */
    private fun updateVendorItems(it: Pair<String, String>) {
        if (TextUtils.isEmpty(it.first))
            getBinding().clearKeyContainer.visibility = View.GONE
        else {
            findClearKeyItem(R.string.vendor)?.let { item ->
                item.setSecondaryText(it.first)
            }
            findClearKeyItem(R.string.version)?.let { item ->
                item.setSecondaryText(it.second)
            }
        }
    }

    private fun updateSeamlessUpdates(i: Int) {
        findSystemItem(R.string.seamless_updates)?.let {
            it.setSecondaryText(i)
        }
    }

    /**
     * Rows are chosen by position in the list, not by the pair's first value, which is ignored.
     * Index 0 goes to vendor and index 17 to `drm_service_ceri`. For example, a three-pair list
     * fills only vendor, version and description, and entries past index 17 are dropped.
     */
    private fun updateDrmItems(it: List<Pair<String, String>>) {
        if (it.isNotEmpty()) {
            // An empty list hides the whole DRM section instead.
            for (i in it.indices) {
                val item = it[i]
                when (i) {
                    0 -> {
                        findDrmItem(R.string.vendor)?.setSecondaryText(item.second)
                    }
                    1 -> {
                        findDrmItem(R.string.version)?.setSecondaryText(item.second)
                    }
                    2 -> {
                        findDrmItem(R.string.description)?.setSecondaryText(item.second)
                    }
                    3 -> {
                        findDrmItem(R.string.algorithm)?.setSecondaryText(item.second)
                    }
                    4 -> {
                        findDrmItem(R.string.security_level)?.setSecondaryText(item.second)
                    }
                    5 -> {
                        findDrmItem(R.string.system_id)?.setSecondaryText(item.second)
                    }
                    6 -> {
                        findDrmItem(R.string.privary_mode)?.setSecondaryText(item.second)
                    }
                    7 -> {
                        findDrmItem(R.string.session_sharing)?.setSecondaryText(item.second)
                    }
                    8 -> {
                        findDrmItem(R.string.app_id)?.setSecondaryText(item.second)
                    }
                    9 -> {
                        findDrmItem(R.string.origin)?.setSecondaryText(item.second)
                    }
                    10 -> {
                        findDrmItem(R.string.hdcp_level)?.setSecondaryText(item.second)
                    }
                    11 -> {
                        findDrmItem(R.string.max_hdcp_level)?.setSecondaryText(item.second)
                    }
                    12 -> {
                        findDrmItem(R.string.usage_reporting_support)?.setSecondaryText(item.second)
                    }
                    13 -> {
                        findDrmItem(
                            R.string.max_number_of_sessiongs
                        )?.setSecondaryText(item.second)
                    }
                    14 -> {
                        findDrmItem(R.string.number_of_open_sessions)?.setSecondaryText(item.second)
                    }
                    15 -> {
                        findDrmItem(R.string.drm_device_id)?.setSecondaryText(item.second)
                    }
                    16 -> {
                        findDrmItem(R.string.drm_pro_unq_id)?.setSecondaryText(item.second)
                    }
                    17 -> {
                        findDrmItem(R.string.drm_service_ceri)?.setSecondaryText(item.second)
                    }
                }
            }
        } else getBinding().drm.visibility = View.GONE
    }

    /**
     * The value arrives from the view model, which the one-second `runnable` asks to refresh.
     */
    private fun updateSystemUptime(it: String) {
        findSystemItem(R.string.system_uptime)?.setSecondaryText(it)
    }

    private fun updateSystemDeepTime(it: String) {
        findSystemItem(R.string.system_deep_time)?.setSecondaryText(it)
    }

    private fun updateJavaRuntime(it: String) {
        findJavaVmItem(R.string.java_runtime)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateJavaVm(it: String) {
        findJavaVmItem(R.string.java_vm)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateJavaVmStackSize(it: String) {
        findJavaVmItem(R.string.java_vm_stack_size)?.apply {
            setSecondaryText(it)
        }
    }

    /**
     * The same architecture string fills two rows, one in the Java VM section and one in the
     * system section.
     */
    private fun updateKernelArchitecture(it: String) {
        findJavaVmItem(R.string.kernel_architecture)?.apply {
            setSecondaryText(it)
        }
        findSystemItem(R.string.architecture)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateKernelVersion(it: String) {
        findJavaVmItem(R.string.kernel_vesion)?.apply {
            setSecondaryText(it)
        }
    }

    private fun updateOpenGlEs(it: String) {
        findJavaVmItem(R.string.opengl_es)?.apply {
            setSecondaryText(it)
        }
    }

    /**
     * Turns the flag into the yes or no string resource id that the row displays.
     */
    private fun updatePureMode(b: Boolean) {
        val i = if (b)
            R.string.yes
        else
            R.string.no
        findSystemItem(R.string.pure_mode)?.let {
            it.setSecondaryText(i)
        }
    }

    private fun updateReleaseType(s: String) {
        findSystemItem(R.string.release_type)?.apply {
            setSecondaryText(s)
        }
    }

    override fun applyTheme() {
        // `requireContext` would throw an `IllegalStateException` once the fragment has no
        // context, so detached fragments return early.
        if (isDetached) {
            return
        }
        val backgroundColor = ViewUtils2.themeBackgroundColor(requireContext())
        getBinding().systemContainer.apply {
            setBackgroundColor(backgroundColor)
        }
        ThemeHelper.applyTheme(getBinding().root, requireContext())
    }

    /**
     * If the base class reports the frame as already handled, nothing happens. Otherwise the data
     * is reset and reloaded, and then the observers are re-attached.
     */
    override fun drawFirstFrame(event: FrameEvent) {
        super.drawFirstFrame(event)
        if (isFrameHandled()) {
            return
        }
        pageViewModel.reset()
        pageViewModel.load()
        observeViewModel()//数据观察
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Uses the activity scope so every fragment of the activity shares the view model.
        // Resetting and loading here starts the data before any view exists.
        pageViewModel = ViewModelProvider(requireActivity()).get(PageViewModel::class.java).apply {
            reset()
            load()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSystemBinding.inflate(inflater, viewGroup, false)
        val root = binding!!.root
        restoreState(bundle)

        return root
    }

    /**
     * Stops the one-second tick, so `run` no longer reaches the view model after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the base class reports this resume as already handled. Here the observers
        // are attached before reset and load, the reverse of the order in `drawFirstFrame`.
        if (isResumeHandled()) {
            return
        }
        observeViewModel()//数据观察
        pageViewModel.reset()
        pageViewModel.load()
    }

    /**
     * The four row lists are bound before `observeViewModel`, so its direct tag lookups can find
     * any rows these bindings have already created.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeItemList(
            pageViewModel.systemItemIds(),
            getBinding().systemRoot
        )
        observeItemList(
            pageViewModel.javaVmItemIds(),
            getBinding().javaVmRoot
        )
        observeItemList(
            pageViewModel.clearKeyItemIds(),
            getBinding().clearKeyRoot
        )
        observeItemList(
            pageViewModel.drmItemIds(),
            getBinding().drmRoot
        )
        observeViewModel()//数据观察
    }
}
