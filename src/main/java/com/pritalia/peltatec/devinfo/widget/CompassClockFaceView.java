/*
 * Dial drawn entirely from the current size. Each mark is drawn at 12 o'clock on a canvas rotated
 * about the centre, so labels turn with their tick and read outward. The four cardinal letters and
 * the degree numbers sit just inside the long ticks.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turning dial: a tick every 5 degrees, longer ones with the degrees every 30, and the four
 * cardinal letters, north in red. CompassCompoundView turns it against the heading.
 */
public class CompassClockFaceView extends View {

    private static final String[] CARDINALS = {"N", "E", "S", "W"};

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassClockFaceView(Context context) {
        this(context, null);
    }

    public CompassClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(20 * density);
        letterPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // At 0.88 of half the smaller side, the dial leaves a margin inside the view.
        float radius = Math.min(cx, cy) * 0.88f;
        // 72 steps of 5°; save and restore undo each rotation, so every step starts from an
        // unrotated canvas.
        for (int degree = 0; degree < 360; degree += 5) {
            canvas.save();
            canvas.rotate(degree, cx, cy);
            boolean major = degree % 30 == 0;
            // Long ticks every 30° are a tenth of the radius; the others are a twentieth.
            canvas.drawLine(cx, cy - radius, cx, cy - radius + (major ? radius / 10 : radius / 20), tickPaint);
            if (degree % 90 == 0) {
                letterPaint.setColor(degree == 0 ? Color.RED : Color.DKGRAY);
                // degree / 90 maps 0, 90, 180 and 270 to N, E, S and W. The baseline lies one text
                // size below the long tick, so the letter sits just inside it.
                canvas.drawText(CARDINALS[degree / 90], cx, cy - radius + radius / 10 + letterPaint.getTextSize(), letterPaint);
            } else if (major) {
                // Only 8 numbers appear (30, 60, 120, 150, 210, 240, 300, 330), since the four
                // multiples of 90 show letters instead.
                canvas.drawText(String.valueOf(degree), cx, cy - radius + radius / 10 + textPaint.getTextSize(), textPaint);
            }
            canvas.restore();
        }
    }
}
