/*
 * Stand-in for play-services-ads (not the library): the image or video of a native ad.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MediaContent {
    @Nullable
    Drawable getMainImage();
}
