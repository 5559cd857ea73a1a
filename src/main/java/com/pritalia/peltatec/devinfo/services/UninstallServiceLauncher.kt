/*
 * Starts UninstallService from any Context; if startService throws, the exception is printed and
 * logged as a "service_error" analytics event.
 */
package com.pritalia.peltatec.devinfo.services

import android.content.Context
import android.content.Intent
import com.pritalia.peltatec.devinfo.premium.Analytics2

fun Context.startUninstallService() {
    try {
        val intent = Intent(this, UninstallService::class.java)
        this.startService(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics2.logEvent("service_error", e.localizedMessage.toString())
    }
}
