/*
 * Frame layout made square by measuring with its width spec for both dimensions, so its height
 * follows the width it is given.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are also measured against this square spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
