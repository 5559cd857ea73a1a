/*
 * Static compass layer, drawn again on each onDraw from the view's current size. The gray ring is
 * inset by its own stroke width, and a small red triangle at the top points inward.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fixed part of the compass: the outer ring and the red index at the top that marks the
 * heading.
 */
public class CompassBackgroundView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path index = new Path();

    public CompassBackgroundView(Context context) {
        this(context, null);
    }

    public CompassBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.GRAY);
        indexPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side, minus the stroke width, so that the stroke is not clipped at the
        // edges.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // The triangle scales with the ring: its base, 2 × size wide, lies on the ring, and its
        // apex points inward 2 × size below it. A radius of 120 gives a triangle 20 wide and 20
        // deep.
        float size = radius / 12;
        index.reset();
        index.moveTo(cx, cy - radius + 2 * size);
        index.lineTo(cx - size, cy - radius);
        index.lineTo(cx + size, cy - radius);
        index.close();
        canvas.drawPath(index, indexPaint);
    }
}
