/*
 * Stand-in for play-services-ads (not the library): a banner view. It is a real, empty view so
 * layouts inflate with it; loadAd loads nothing and reports "no fill" to the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        NoFill.report(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
