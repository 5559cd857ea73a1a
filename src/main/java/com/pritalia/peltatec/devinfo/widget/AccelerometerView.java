package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A crosshair with a ball (GridRenderer) placed by two values against a full-scale value.
 */
public class AccelerometerView extends View {

    private final Renderer<PointF> renderer;
    private final PointF position = new PointF();

    public AccelerometerView(Context context) {
        this(context, null);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new GridRenderer(context, false);
    }

    /**
     * x and y at fullScale put the ball on the edge of the grid; larger values are held there.
     */
    public void setValues(float x, float y, float fullScale) {
        float travel = getWidth() / 2f - getWidth() / 8f;
        position.set(clamp(x / fullScale) * travel, clamp(y / fullScale) * travel);
        renderer.setPosition(position);
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setSize(w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square, since the grid is sized by the width.
        int size = getMeasuredHeight() == 0 ? getMeasuredWidth() : Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
    }
}
