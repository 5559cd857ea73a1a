/*
 * Plain value holders that AppDetailData.load fills from PackageManager data and from a scan of
 * the APK files; list presenters and bindings only read them. ApkEntryCounts unpacks a 17-slot
 * array whose order must match the indices that scanApk writes. ActivityItem keeps its three mode
 * ints private behind accessor functions. AppSource turns each origin into the text shown for it.
 */
package com.pritalia.peltatec.devinfo.apkparser

import android.graphics.drawable.Drawable
import java.util.Date

/*
 * The rows and pages of the app detail, one class per kind, with the members their bindings read.
 */

/** A broadcast receiver: its class, the permission that guards it, whether it is enabled. */
class ReceiverItem(val name: String?, val detail: String?, val isEnabled: Boolean)

/** A content provider: its class, authority, read and write permissions, whether it is enabled. */
class ProviderItem(
    val className: String?,
    val authority: String?,
    val readPermission: String?,
    val writePermission: String?,
    val isEnabled: Boolean,
)

/** A feature the app uses; isRoot tells whether the app requires it. */
class FeatureItem(val name: String?, val isRoot: Boolean)

/** The general page of an app. */
class AppGeneralInfo(
    val label: String,
    val icon: Drawable?,
    val versionName: String?,
    val versionCode: Long,
    val installTime: Long?,
    val updateTime: Long?,
    val installer: String?,
    val storageType: Int,
    val size: Long,
    val compileSdk: Int?,
    val targetSdk: Int?,
    val minSdk: Int?,
    val abi: String?,
    val filePath: String?,
    val sourceDir: String?,
    val publicSourceDir: String?,
    val nativeLibDir: String?,
    val dataDir: String?,
    val uid: String,
    val processName: String?,
    val isEnabled: Boolean,
    val source: AppSource,
)

/**
 * How many entries of each kind the APK holds: one count per resource folder type, then assets,
 * native libraries, dex files and all other entries (the order AppDetailData fills counts in).
 */
class ApkEntryCounts(counts: IntArray) {
    /**
     * Slots 0 to 12 follow RESOURCE_TYPES in AppDetailData; an array shorter than 17 throws
     * ArrayIndexOutOfBoundsException while the object is built.
     */
    val anim = counts[0]
    val animator = counts[1]
    val color = counts[2]
    val drawable = counts[3]
    val font = counts[4]
    val interpolator = counts[5]
    val layout = counts[6]
    val menu = counts[7]
    val mipmap = counts[8]
    val navigation = counts[9]
    val raw = counts[10]
    val transition = counts[11]
    val xml = counts[12]
    val assets = counts[13]
    val nativeLibs = counts[14]
    val dex = counts[15]
    val other = counts[16]
}

/** A service: its class, the permission that guards it and its flags. */
class ServiceItem(
    val className: String?,
    val permission: String?,
    val isPrivate: Boolean,
    val isEnabled: Boolean,
    val isExported: Boolean,
    val isLaunchable: Boolean,
    val isResident: Boolean,
)

/** An activity, with the values ApkInfoFormatter describes. */
class ActivityItem(
    val name: String,
    val packageName: String,
    val taskAffinity: String?,
    val permission: String?,
    val isExported: Boolean,
    private val launchMode: Int,
    private val softInputMode: Int,
    private val screenOrientation: Int,
) {
    /**
     * Each returns the raw int that load copies from the framework's activity info, undecoded.
     */
    fun launchMode(): Int = launchMode

    fun softInputMode(): Int = softInputMode

    fun screenOrientation(): Int = screenOrientation
}

/** Where an app came from. */
enum class AppSource {
    /**
     * load picks SYSTEM from the system flag first, and only then looks at the installer package.
     */
    SYSTEM, PLAY_STORE, OTHER_STORE, SIDELOADED;

    /**
     * Gives the display text, so an AppSource put into a string shows, for example, "Installed
     * from file" for SIDELOADED instead of the constant name.
     */
    override fun toString(): String = when (this) {
        SYSTEM -> "System"
        PLAY_STORE -> "Google Play"
        OTHER_STORE -> "Other store"
        SIDELOADED -> "Installed from file"
    }
}

/** One signing certificate of an app. */
class CertificateInfo(
    val type: String?,
    val version: String?,
    val serial: String?,
    val subjectDN: String?,
    val issuerDN: String?,
    val before: Date?,
    val after: Date?,
    val signAlgo: String?,
    val publicKeyAlgo: String?,
    val publicKeyBits: Int,
    val publicKeyE: String?,
    val publicKeyN: String?,
    val hash: String?,
) {
    /** The signature algorithm as shown on the page. */
    val formatSignAlgo: String?
        get() = signAlgo
}
