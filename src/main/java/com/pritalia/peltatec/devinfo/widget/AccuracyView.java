package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three bars for the magnetic sensor's accuracy: one red bar for low, two yellow for medium,
 * three green for high; none for unreliable.
 */
public class AccuracyView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;

    public AccuracyView(Context context) {
        this(context, null);
    }

    public AccuracyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
    }

    /** One of SensorManager's SENSOR_STATUS_* values. */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
        invalidate();
    }

    public int getAccuracy() {
        return accuracy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = Math.max(0, Math.min(3, accuracy));
        barPaint.setColor(bars == 1 ? Color.RED : bars == 2 ? Color.YELLOW : Color.GREEN);
        float gap = getWidth() / 10f;
        float barWidth = (getWidth() - 2 * gap) / 3f;
        for (int i = 0; i < 3; i++) {
            float left = i * (barWidth + gap);
            // Bars grow in height from left to right.
            float top = getHeight() * (2 - i) / 3f;
            canvas.drawRect(left, top, left + barWidth, getHeight(), i < bars ? barPaint : emptyPaint);
        }
    }
}
