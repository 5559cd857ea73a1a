/*
 * Stand-in for play-services-ads (not the library): the size of a banner in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A banner as wide as asked and, anchored to the screen's edge, about a sixth of the screen's
     * height in this orientation, kept between 50 and 90 dp.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, height);
    }
}
