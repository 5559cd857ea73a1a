/*
 * Part of the stand-in for play-services-ads (not the library; no class of its own API): the one
 * answer of every load, "no fill", given later on the main thread as a load over the network is.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

public final class NoFill {
    /** The code for "the request succeeded, but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static void report(@NonNull Consumer<LoadAdError> onFailedToLoad) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> onFailedToLoad.accept(error));
    }
}
