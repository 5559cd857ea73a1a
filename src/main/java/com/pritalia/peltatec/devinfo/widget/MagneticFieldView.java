package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The magnetic field strength as a 270 degree arc; the arc is full at twice the strongest field
 * on Earth's surface, and turns red beyond that, where a magnet or metal is near.
 */
public class MagneticFieldView extends View {

    /**
     * MAGNETIC_FIELD_EARTH_MAX is in microtesla, so the arc is full at 120 µT.
     */
    private static final float FULL_SCALE = 2 * SensorManager.MAGNETIC_FIELD_EARTH_MAX;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float field;

    public MagneticFieldView(Context context) {
        this(context, null);
    }

    public MagneticFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The field strength in microtesla. */
    public void setMagneticField(float microTesla) {
        field = microTesla;
        invalidate();
    }

    public float getMagneticField() {
        return field;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval, so the oval is inset by the stroke width to keep it
        // inside the view.
        float inset = trackPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starting at 135 degrees, clockwise from three o'clock, a 270 degree sweep leaves the gap
        // at the bottom.
        canvas.drawArc(oval, 135, 270, false, trackPaint);
        // It turns red once the arc passes its halfway point.
        arcPaint.setColor(field > SensorManager.MAGNETIC_FIELD_EARTH_MAX ? Color.RED : Color.rgb(33, 150, 243));
        // For example, 30 µT sweeps 67.5 degrees; above 120 µT the sweep stays at 270.
        canvas.drawArc(oval, 135, 270 * Math.min(field / FULL_SCALE, 1f), false, arcPaint);
    }
}
