/*
 * Stand-in for play-services-ads (not the library): the view of a native ad's media. A real view
 * so layouts inflate with it; it shows the media's main image.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context) {
        super(context);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(@NonNull MediaContent mediaContent) {
        // Only the main image is shown, never video, unlike the library's media view.
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(mediaContent.getMainImage());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
