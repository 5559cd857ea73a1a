/*
 * Shows Material delete-confirmation dialogs that share a title, corner radius and OK/Cancel
 * buttons, and run the caller's callback only when OK is pressed.
 */
package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.peltatec.pixelcraft.deviceinfo.R

object DeleteDialogs {
    /**
     * Takes the message as a string resource id so the caller chooses the wording; Cancel only
     * dismisses the dialog and never invokes the callback.
     */
    fun showDeleteDialog(
        activity: Activity,
        @StringRes messageId: Int,
        callback: () -> Unit
    ) {
        MaterialDialog(activity)
            .title(R.string.action_delete)
            .message(messageId)
            .cornerRadius(res = R.dimen.dialog_corner)
            .positiveButton(R.string.action_ok, null, click = { callback() })
            .negativeButton(R.string.cancel)
            .show()
    }

    /**
     * Shows the same dialog with a fixed confirmation message, and accepts any Context rather than
     * requiring an Activity.
     */
    fun showConfirmDeleteDialog(
        activity: Context,
        callback: () -> Unit
    ) {
        MaterialDialog(activity)
            .title(R.string.action_delete)
            .message(R.string.confirm_delete)
            .cornerRadius(res = R.dimen.dialog_corner)
            .positiveButton(R.string.action_ok, null, click = { callback() })
            .negativeButton(R.string.cancel)
            .show()
    }
}
