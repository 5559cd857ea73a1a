/*
 * Stand-in for the User Messaging Platform (not the library): the consent form's callback. The
 * stand-in never needs a form, so it has no form to show.
 */
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
