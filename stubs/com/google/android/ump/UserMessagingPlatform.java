/*
 * Stand-in for the User Messaging Platform (not the library): no consent server is asked. The
 * stand-in's answer is that no consent is required (the stand-in ads load nothing), so an update
 * succeeds, no form is shown, and ads may be requested once the status is known.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final Status STATUS = new Status();

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return STATUS;
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        // No consent is required, so there is no form: the listener hears at once, without error.
        listener.onConsentFormDismissed(null);
    }

    private static final class Status implements ConsentInformation {
        /** Unknown until the first update, then "not required". */
        private volatile boolean known;

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            // Answers at once and never fails, unlike the library, which asks a server first.
            known = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return known;
        }
    }
}
