/*
 * Builds a mailto intent whose subject is formatted from the app name and version, starts it from
 * the application context, and falls back to a toast when no app can take it.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.BuildInfo
import com.peltatec.pixelcraft.deviceinfo.R

object FeedbackHelper {
    /** Opens an e-mail app with a message to the support address; without one, a toast says so. */
    fun sendEmail() {
        val context = MainApplication.instance
        // The application context isn't an Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK;
        // ACTION_SENDTO with a mailto URI is matched only by apps that handle mailto.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + BuildInfo.SUPPORT_ADDRESS))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name), BuildInfo.VERSION_NAME))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.no_email_app, Toast.LENGTH_LONG).show()
        }
    }
}
