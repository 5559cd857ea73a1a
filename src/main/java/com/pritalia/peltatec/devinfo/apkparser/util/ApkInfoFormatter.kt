/*
 * Turns raw manifest and permission values into readable labels, and starts the intents behind app
 * actions: opening a store listing, launching an activity, installing or sharing an APK and
 * opening the system app-details screen. The label methods take an ActivityItem or a protection
 * level and return a String; only getOrientationLabel reads string resources, through the
 * application-wide context. The intent methods use the caller's context; some catch launch
 * failures and show a Toast, others let them propagate. installApk always, and shareApk above API
 * 22, pass the file as a content URI from GenericFileProvider's authority.
 */
package com.pritalia.peltatec.devinfo.apkparser.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PermissionInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.apkparser.ActivityItem
import com.peltatec.pixelcraft.deviceinfo.R
import java.io.File

object ApkInfoFormatter {
    @JvmStatic
    fun describeSoftInputMode(activityData: ActivityItem): String {
        var sb = ""
        // The adjust and state parts are numbered modes, each compared whole.
        val softInputMode: Int = activityData.softInputMode() and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) sb += "Adjust nothing"
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) sb += "|Adjust pan"
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) sb += "|Adjust resize"
        val state: Int = activityData.softInputMode() and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE
        if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) sb += "|Always Hidden"
        if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) sb += "|Always visible"
        if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) sb += "|Hidden"
        if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED) sb += "|Unchanged"
        if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) sb += "|Visible"
        // Every later label starts with '|', so a leading '|' is dropped, and "N/A" is returned
        // when no mode matched.
        sb = sb.run {
            // Only "Adjust nothing" lacks the '|' prefix, so this strip applies whenever the
            // adjust part was pan, resize or unspecified but a state matched.
            return@run if (TextUtils.isEmpty(this)) {
                "N/A"
            } else if (this[0] == '|') {
                this.substring(1)
            } else {
                this
            }
        }

        return sb
    }

    @JvmStatic
    fun describeLaunchMode(activityData: ActivityItem): String {

        // launch mode
        if (activityData.launchMode() == ActivityInfo.LAUNCH_SINGLE_TOP) { // 1
            // 以SingleTop模式启动
            return "Single top"
        } else if (activityData.launchMode() == ActivityInfo.LAUNCH_MULTIPLE) { // 0
            // 同一个Activity在一个栈中可以有多个实例，默认
            return "Multiple Task"
        } else if (activityData.launchMode() == ActivityInfo.LAUNCH_SINGLE_INSTANCE) { // 3
            // 以SingleInstance模式启动,整个系统只有一个实例
            return "single Instance"
        } else if (activityData.launchMode() == ActivityInfo.LAUNCH_SINGLE_TASK) { // 2
            // 以SingleTask模式启动
            return "singleTask"
        } else {
            return "Standard"
        }
    }

    @JvmStatic
    fun getOrientationLabel(activityData: ActivityItem): String {
        val context = MainApplication.instance.applicationContext
        // Only the unspecified, landscape and portrait constants get their own label. Sensor,
        // reverse and every other orientation value fall to the undefined label.
        return when (activityData.screenOrientation()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> // -1
                context.getString(R.string.orientation_undefined)

            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ->  // 0
                context.getString(R.string.orientation_landscape)

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ->  //1
                context.getString(R.string.orientation_portrait)

            else -> context.getString(R.string.orientation_undefined)
        }
    }

    /**
     * Initialization hook, currently does nothing
     * @param context Application Context
     */
    @JvmStatic
    fun initialize(context: Context) {
    }

    /**
     *  Open application in the store
     * @param context  Application Context
     * @param packageName package name
     */
    @JvmStatic
    fun openInMarket(context: Context, packageName: String) {
        // Tries the market scheme first. If no installed app handles it, the catch retries with
        // the web listing URL for the same package.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {

            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * 获取权限的类型
     */
    @JvmStatic
    fun describePermissionProtection(protectLevel: Int): String {
        // The low four bits hold the base level (0 to 3). The higher bits are independent flags,
        // each appended below in a fixed order. For example, 0x12 gives base 2 plus the privileged
        // flag 0x10, so the result is "signature|privileged". A base value above 3 yields "????".
        val protMaskBase = protectLevel and PROTECTION_MASK_BASE
        var ret = when (protMaskBase) {
            PermissionInfo.PROTECTION_NORMAL -> "normal"
            PermissionInfo.PROTECTION_DANGEROUS -> "dangerous"
            PermissionInfo.PROTECTION_SIGNATURE -> "signature"
            PermissionInfo.PROTECTION_SIGNATURE_OR_SYSTEM -> "signatureOrSystem"
            else -> "????"
        }
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_PRIVILEGED != 0) ret += "|privileged"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_DEVELOPMENT != 0) ret += "|development"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_APPOP != 0) ret += "|appop"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_PRE23 != 0) {
            ret += "|pre23"
        }
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_INSTALLER != 0) ret += "|installer"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_VERIFIER != 0) ret += "|verifier"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_PREINSTALLED != 0) ret += "|preinstalled"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_SETUP != 0) ret += "|setup"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_INSTANT != 0) ret += "|instant"
        if (protectLevel and PermissionInfo.PROTECTION_FLAG_RUNTIME_ONLY != 0) ret += "|runtime"
        return ret
    }

    /**
     * launch an activity
     * @param context 上下文
     * @param packageName package name
     * @param activityName activity name
     */
    @JvmStatic
    fun launchActivity(context: Context, packageName: String, activityName: String) {
        val intent = Intent()
        // An explicit component targets exactly this activity, with no intent resolution by
        // action.
        intent.component = ComponentName(packageName, activityName)
        try {
            // NEW_TASK lets the call work from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure here, including an unknown or non-exported activity, ends with this
            // short Toast instead of an exception.
            Toast.makeText(context, R.string.activity_run_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * install apk
     */
    fun installApk(context: Context, packagePath: String) {
        val intent =
            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            val uri = FileProvider.getUriForFile(
                context,
                GenericFileProvider.authority(), File(packagePath)
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } catch (e: Exception) {
            Toast.makeText(
                context, context.getString(R.string.install_failed),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        context.startActivity(intent)
    }

    /**
     * open the application setting
     */
    fun openAppSettings(context: Context, packageName: String) {
        val ai = Intent()
        ai.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: scheme tells the settings app which package's details screen to open.
        ai.data = Uri.parse("package:$packageName")
        context.startActivity(ai)
    }

    /**
     * share the appp by anther app
     * @param context Application Context
     * @param pathToApk apk file path
     */
    fun shareApk(context: Context, pathToApk: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // On API 22 and lower a plain file URI is used. Newer systems get a FileProvider
            // content URI, since exposing file URIs to other apps throws from API 24 on.
            val uri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Uri.fromFile(File(pathToApk))
            } else {
                FileProvider.getUriForFile(
                    context,
                    GenericFileProvider.authority(), File(pathToApk)
                )
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "application/vnd.android.package-archive"
            // The read grant travels with the intent, so whichever app the user picks in the
            // chooser can open the stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.share_apk_using)
                    )
                )
            } catch (e: android.content.ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.activity_not_found_sharing), Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: IllegalArgumentException) {
            // getUriForFile refuses a path outside the provider's roots.
            e.printStackTrace()
        }
    }

    /**
     * Equals 0xF, the mask that keeps the base protection level and drops the flag bits.
     */
    const val PROTECTION_MASK_BASE: Int = 15
}
