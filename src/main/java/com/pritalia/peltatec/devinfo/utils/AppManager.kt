/*
 * Groups package-level actions and a rating prompt behind one lazily created shared instance:
 * looking up app labels, killing background processes of installed non-system apps, and deciding
 * when to ask for a rating. The rating flow keeps its state in two DeviceSettings keys, a
 * timestamp and a done flag. showRateDialogIfNeeded reads both keys, and the confirm handler
 * writes the flag. Each dialog button routes to a private handler that dismisses the dialog and
 * logs an analytics event.
 */
package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.widget.ImageView
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.peltatec.pixelcraft.deviceinfo.R
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface

class AppManager private constructor() {
    companion object {
        /**
         * SYNCHRONIZED makes the constructor run once even when several threads read instance for
         * the first time together.
         */
        private val lazyInstance: Lazy<AppManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }

        val instance: AppManager
            get() = lazyInstance.value
    }

    fun getAppLabel(packageName: String): String {  // 获取应用程序名称
        // Any failure, such as the package not being installed, is printed and the package name
        // itself is returned, so callers always get a string back.
        try {
            val pm = MainApplication.instance.packageManager
            val pi = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            return pm.getApplicationLabel(pi).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    /**
     * Walks every installed package, skips those flagged as system, updated system or stopped, and
     * asks the system to kill background processes for each remaining one.
     */
    fun killRunningUserApps() {
        val pm = MainApplication.instance.packageManager
        val pkgs = pm.getInstalledPackages(0)
        val numProcesses = pkgs.size
        for (i in 0 until numProcesses) {
            val pkg = pkgs[i]
            val apk = pkg.applicationInfo
            var runningApp = pkg.packageName
            // Keeps only the text before the first colon; a name without a colon is unchanged.
            runningApp = runningApp.split(":")[0]
            val mask = ApplicationInfo.FLAG_SYSTEM or
                    ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or
                    ApplicationInfo.FLAG_STOPPED

            // Any one of the three flags being set is enough to skip the package.
            if ((apk.flags and mask) != 0) continue
            Log.e("app", "runningApp:$runningApp")
            killBackgroundProcess(runningApp)
        }
    }

    fun killBackgroundProcess(packageName: String) {    // 杀死指定进程
        val activityManager =
            MainApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(packageName)
    }

    fun showRateDialogIfNeeded(activity: Activity): Boolean {
        if (activity.isFinishing) return false
        val s = DeviceSettings
        // The confirm handler sets this flag, which stops the prompt for good.
        if (s.getBoolean("thermal_gp", false)) return false
        // The very first call only records the current time and shows nothing, so the prompt never
        // appears on that call.
        if (s.getLong("show_rate_dialog", 0L) == 0L) {
            s.putLong("show_rate_dialog", System.currentTimeMillis())
            return false
        }
        // 4 * 3600 * 1000 is 14,400,000 ms, four hours; with the time stored at T, a call at T+3h
        // returns false and a call at T+5h shows the dialog.
        if (System.currentTimeMillis() - s.getLong("show_rate_dialog", 0L) > 4 * 3600 * 1000L) {
            val dialog = MaterialDialog.Builder(activity)
                .setAnimation("lottie/stars_rating.json")
                .setTitle(activity.getString(R.string.rate_app))
                .setMessage(
                    activity.getString(R.string.rate_app_desc)
                )
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.rate_app), R.drawable.ic_rate_star) { dialogInterface, _ ->
                    onRateDialogConfirm(activity, dialogInterface)
                }
                .setNegativeButton(activity.getString(R.string.cancel), R.drawable.ic_close) {dialogInterface, _ ->
                    onRateDialogCancel(dialogInterface) }
                .build()

            val anim = dialog.animationView
            anim.scale = 0.8f
            anim.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Resetting the timestamp here means a cancelled dialog can only come back four hours
            // later.
            s.putLong("show_rate_dialog", System.currentTimeMillis())
            dialog.show()
            Analytics2.logEvent("rate_dialog", "show")
            return true
        }
        return false
    }

    private fun onRateDialogCancel(it: DialogInterface) {
        it.dismiss()
        Analytics2.logEvent("rate_dialog", "cancel")
    }

    private fun onRateDialogConfirm(activity: Activity, it: DialogInterface) {
        it.dismiss()
        // Cancelling does not set this flag, so only confirming stops future prompts.
        DeviceSettings.putBoolean("thermal_gp", true)
        Analytics2.logEvent("rate_dialog", "goToGp")
        ViewUtils2.openPlayStore(activity)
    }
}
