/*
 * Builds rounded-rectangle and ripple backgrounds from colors and a corner radius, and converts dp
 * to pixels; the ripple wraps the rounded shape as its content.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

public class DrawableUtils {

    /**
     * Solid fill with all four corners rounded by the same pixel radius.
     */
    private static Drawable createRoundedDrawable(final int color, final int radius) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable createRippleDrawable(int color, int rippleColor, int radius) {
        final Drawable gradientDrawable = createRoundedDrawable(color, radius);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), gradientDrawable, null);
    }

    static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 8 dp at density 2.625 gives 21.5,
        // which truncates to 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
