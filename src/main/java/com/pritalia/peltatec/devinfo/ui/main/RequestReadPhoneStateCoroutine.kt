/*
 * Requests the phone-state permission only when it is not already held; the answer comes back
 * through the activity's permission-result callback with request code 1001.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.utils.ViewUtils2

suspend fun requestReadPhoneStateCoroutine(activity: Activity) {
    if (!ViewUtils2.hasReadPhoneStatePermission(MainApplication.instance.applicationContext)) {
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.READ_PHONE_STATE"), 1001)
    }
}
