package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.input.InputManager
import android.graphics.Point
import android.os.Build
import android.os.Process
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.InputDevice
import android.view.WindowManager
import androidx.annotation.DrawableRes
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.hypot

/**
 * Facts about the device that the pages show. The display values are read once at start-up by
 * InitDisplayTask (the init functions, in its order); the GL strings come from the settings.
 */
object DeviceInfo {
    /**
     * Looked up again on every access; nothing is cached.
     */
    @Suppress("DEPRECATION")
    private val display: Display
        get() = (MainApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    private val configuration: Configuration
        get() = MainApplication.instance.resources.configuration

    /**
     * Filled in place by initDisplayMetrics; every field is 0 until then.
     */
    val displayMetrics = DisplayMetrics()
    val screenResolution = Point()
    /** One of Configuration.SCREENLAYOUT_SIZE_*. */
    var screenLayoutSize = 0
        private set
    var refreshRate = 0f
        private set
    var diagonalInches = 0.0
        private set
    var hdrTypes = IntArray(0)
        private set
    var densityDpi = 0
        private set
    var displayName = ""
        private set
    var orientation = Configuration.ORIENTATION_UNDEFINED
        private set

    private var glRenderer: String? = null
    private var glVendor: String? = null
    private var gpuVersion: String? = null

    fun initScreenInfo() {
        // Only the size bits of screenLayout, e.g. SCREENLAYOUT_SIZE_NORMAL.
        screenLayoutSize = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    }

    @Suppress("DEPRECATION")
    fun initDisplayMetrics() {
        display.getMetrics(displayMetrics)
    }

    fun initRefreshRate() {
        refreshRate = display.refreshRate
    }

    /** Needs the metrics; reads the full panel size itself, system bars included. */
    @Suppress("DEPRECATION")
    fun initPhysicalSize() {
        val size = Point()
        display.getRealSize(size)
        // Zero dpi (metrics not read yet) would divide by zero; the diagonal then stays 0.
        // Example: 1080×2400 at 400 dpi gives hypot(2.7, 6.0) ≈ 6.58 in.
        if (displayMetrics.xdpi > 0 && displayMetrics.ydpi > 0) {
            diagonalInches = hypot(size.x / displayMetrics.xdpi.toDouble(), size.y / displayMetrics.ydpi.toDouble())
        }
    }

    @Suppress("DEPRECATION")
    fun initHdrCapabilities() {
        // A display without HDR capabilities gives an empty array.
        hdrTypes = display.hdrCapabilities?.supportedHdrTypes ?: IntArray(0)
    }

    fun initDensity() {
        // Reads 0 unless initDisplayMetrics ran first.
        densityDpi = displayMetrics.densityDpi
    }

    @Suppress("DEPRECATION")
    fun initScreenResolution() {
        display.getRealSize(screenResolution)
    }

    fun initDisplayName() {
        displayName = display.name
    }

    fun initOrientation() {
        orientation = configuration.orientation
    }

    fun setGlRenderer(value: String?) {
        glRenderer = value
    }

    fun setGlVendor(value: String?) {
        glVendor = value
    }

    fun setGpuVersion(value: String?) {
        gpuVersion = value
    }

    fun gpuRenderer(): String = glRenderer ?: ""

    fun gpuVendor(): String = glVendor ?: ""

    fun gpuVersion(): String = gpuVersion ?: ""

    // System tab

    /** Codename and release date of each Android version, by API level. */
    private val androidVersions = mapOf(
        21 to ("Lollipop" to "2014-11-12"), 22 to ("Lollipop" to "2015-03-09"),
        23 to ("Marshmallow" to "2015-10-05"), 24 to ("Nougat" to "2016-08-22"),
        25 to ("Nougat" to "2016-10-04"), 26 to ("Oreo" to "2017-08-21"), 27 to ("Oreo" to "2017-12-05"),
        28 to ("Pie" to "2018-08-06"), 29 to ("Q" to "2019-09-03"), 30 to ("R" to "2020-09-08"),
        31 to ("S" to "2021-10-04"), 32 to ("S" to "2022-03-07"), 33 to ("Tiramisu" to "2022-08-15"),
        34 to ("Upside Down Cake" to "2023-10-04"), 35 to ("Vanilla Ice Cream" to "2024-09-03")
    )

    fun versionName(): String = Build.VERSION.RELEASE

    /**
     * An API level missing from the table falls back to the release string.
     */
    fun androidVersionLabel(sdk: Int): String = androidVersions[sdk]?.first ?: Build.VERSION.RELEASE

    fun releaseDate(): String = androidVersions[Build.VERSION.SDK_INT]?.second
        ?: MainApplication.instance.getString(R.string.unknown)

    @DrawableRes
    fun logoResource(sdk: Int): Int = when (sdk) {
        Build.VERSION_CODES.R -> R.drawable.api_r
        Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> R.drawable.api_s
        Build.VERSION_CODES.TIRAMISU -> R.drawable.api_t
        else -> R.drawable.api_unknown
    }

    /** True when the shell finds an su binary on the path. */
    fun isRooted(): Boolean = Shell.execCommand("which su").isNotEmpty()

    // CPU tab

    private const val CPU_INFO = "/proc/cpuinfo"
    /**
     * Ends in a slash, so file paths are appended directly.
     */
    private const val CPU_DIR = "/sys/devices/system/cpu/"

    /** The "key : value" lines of /proc/cpuinfo; the first value of each key wins. */
    private val cpuValues: Map<String, String> by lazy {
        // /proc/cpuinfo repeats its keys for every core; putIfAbsent keeps the first core's
        // values.
        val values = LinkedHashMap<String, String>()
        for (line in systemInfo().lines()) {
            val colon = line.indexOf(':')
            // colon > 0 skips blank lines and lines with no key before the colon.
            if (colon > 0) values.putIfAbsent(line.substring(0, colon).trim(), line.substring(colon + 1).trim())
        }
        values
    }

    /** The whole text of /proc/cpuinfo, or "" when it can't be read. */
    fun systemInfo(): String = try {
        File(CPU_INFO).readText()
    } catch (e: IOException) {
        ""
    }

    /**
     * ARM kernels write "Processor", x86 ones "model name".
     */
    fun cpuProcessor(): String = cpuValues["Processor"] ?: cpuValues["model name"] ?: cpuName()

    fun cpuAbis(): String = Build.SUPPORTED_ABIS.joinToString(", ")

    fun cpuHardware(): String = cpuValues["Hardware"] ?: Build.HARDWARE

    fun cpuInfo(): String = System.getProperty("os.arch") ?: ""

    /** The ARM core revision as rNpN (variant, revision); "" where cpuinfo has none. */
    fun cpuProcess(): String {
        // "CPU variant : 0x1" with "CPU revision : 4" gives "r1p4". Either one missing gives "".
        val variant = cpuValues["CPU variant"]?.removePrefix("0x")?.toIntOrNull(16) ?: return ""
        val revision = cpuValues["CPU revision"] ?: return ""
        return "r${variant}p$revision"
    }

    fun cpuType(): String = if (Process.is64Bit()) "64-bit" else "32-bit"

    /**
     * Only cpu0's governor; other clusters may use a different one.
     */
    fun cpuGovernor(): String = readLine(CPU_DIR + "cpu0/cpufreq/scaling_governor")

    fun cpuBogomips(): String = cpuValues["BogoMIPS"] ?: cpuValues["bogomips"] ?: ""

    fun cpuFeatures(): String = cpuValues["Features"] ?: cpuValues["flags"] ?: ""

    /** The chip maker: the SoC manufacturer where Android names it, else from the hardware name. */
    fun cpuVendor(): String {
        // SOC_MANUFACTURER exists only from API 31 (S).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.SOC_MANUFACTURER != Build.UNKNOWN) {
            return Build.SOC_MANUFACTURER
        }
        val hardware = cpuHardware().lowercase()
        // Prefixes are tried in order and the first match wins; "hi" and "rk" are broad.
        return when {
            hardware.startsWith("qcom") || hardware.startsWith("msm") || hardware.startsWith("sdm") -> "Qualcomm"
            DeviceIcons.isMediaTekChip(hardware) -> "MediaTek"
            hardware.startsWith("kirin") || hardware.startsWith("hi") -> "HiSilicon"
            hardware.startsWith("exynos") || hardware.startsWith("universal") -> "Samsung"
            hardware.startsWith("tegra") -> "Nvidia"
            hardware.startsWith("rk") -> "Rockchip"
            // Only x86 kernels report vendor_id.
            cpuValues["vendor_id"] == "GenuineIntel" -> "Intel"
            else -> ""
        }
    }

    fun socName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.SOC_MODEL != Build.UNKNOWN) Build.SOC_MODEL
        else Shell.getSystemProperty("ro.board.platform").ifEmpty { null }

    fun cpuName(): String = cpuValues["Hardware"] ?: cpuValues["model name"] ?: cpuValues["Processor"]
        ?: MainApplication.instance.getString(R.string.unknown)

    fun boardName(): String = Build.BOARD

    fun coreCount(): Int = Runtime.getRuntime().availableProcessors()

    /** Lowest and highest clock of all cores in MHz, or null when cpufreq can't be read. */
    fun cpuFrequencyRange(): Pair<Int, Int>? {
        // Cores whose cpufreq files can't be read (e.g. offline cores) are skipped. The files hold
        // kHz: 300000 becomes 300 MHz.
        val min = (0 until coreCount()).mapNotNull { readLine("${CPU_DIR}cpu$it/cpufreq/cpuinfo_min_freq").toIntOrNull() }
        val max = (0 until coreCount()).mapNotNull { readLine("${CPU_DIR}cpu$it/cpufreq/cpuinfo_max_freq").toIntOrNull() }
        if (min.isEmpty() || max.isEmpty()) return null
        return Pair(min.min() / 1000, max.max() / 1000)
    }

    private fun vulkanFeature(): FeatureInfo? = MainApplication.instance.packageManager.systemAvailableFeatures.orEmpty()
        .firstOrNull { it.name == PackageManager.FEATURE_VULKAN_HARDWARE_VERSION }

    fun supportsVulkan(): Boolean = vulkanFeature() != null

    /** The Vulkan version as major.minor.patch, decoded from the feature's version number. */
    fun vulkanVersion(): String = vulkanFeature()?.version
        ?.let { "${it shr 22}.${(it shr 12) and 0x3ff}.${it and 0xfff}" } ?: ""

    private fun readLine(path: String): String = try {
        // Only the first line, trimmed; an empty or unreadable file gives "".
        File(path).bufferedReader().use { it.readLine()?.trim() ?: "" }
    } catch (e: IOException) {
        ""
    }

    // Thermal tab

    /** A thermal zone's reading in millidegrees Celsius, as text in the unit the settings choose. */
    fun toDisplayString(raw: String): String {
        // raw must be a whole number, or toInt throws. Integer division drops the fraction:
        // "45800" gives 45.
        val celsius = raw.trim().toInt() / 1000
        return if (DeviceSettings.isCelsius()) "$celsius °C" else FormatUtils.formatTemperature(celsius)
    }

    // Memory tab

    /** The marketing name that start-up stored, or the model. */
    fun deviceName(): String = DeviceSettings.getString("device_name").takeUnless { it.isNullOrEmpty() } ?: Build.MODEL

    fun deviceModel(): String = Build.MODEL

    fun deviceBrand(): String = Build.BRAND

    /** The input devices the system knows: keyboards, touch screens, buttons, sensors. */
    fun getInputDevices(): List<InputDevice> {
        val manager = MainApplication.instance.getSystemService(Context.INPUT_SERVICE) as InputManager
        // A device can disappear between listing the ids and looking one up; mapNotNull skips it.
        return manager.inputDeviceIds.toList().mapNotNull { manager.getInputDevice(it) }
    }

    /** The largest of a camera's picture sizes in megapixels ("12.2 MP"); "Unknown" without sizes. */
    fun formatSize(sizes: Array<Size>?): String {
        // The largest size by pixel count: 4032×3024 gives "12.2 MP".
        val size = sizes?.maxByOrNull { it.width.toLong() * it.height } ?: return MainApplication.instance.getString(R.string.unknown)
        return String.format(Locale.US, "%.1f MP", size.width.toLong() * size.height / 1_000_000.0)
    }

    /** The aspect ratio of a camera's largest picture size ("4:3"); "Unknown" without sizes. */
    fun formatRatio(sizes: Array<Size>?): String {
        val size = sizes?.maxByOrNull { it.width.toLong() * it.height } ?: return MainApplication.instance.getString(R.string.unknown)
        // Euclid's GCD of width and height: 4032 and 3024 share 1008, giving "4:3".
        var a = size.width
        var b = size.height
        while (b != 0) {
            val t = a % b
            a = b
            b = t
        }
        // a ends at 0 only when both sides are 0.
        return if (a == 0) MainApplication.instance.getString(R.string.unknown) else "${size.width / a}:${size.height / a}"
    }

    /** The number of steps of DeviceStats' stat pass (its stat functions), which the dashboard's progress bar counts. */
    fun count(): Int = 11
}
