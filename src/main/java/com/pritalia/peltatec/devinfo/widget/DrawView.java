package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free drawing on white: each stroke keeps the colour, width and opacity chosen when it started,
 * strokes can be undone and redone, and the eraser draws in the background colour.
 */
public class DrawView extends View {

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private int color = Color.BLACK;
    private float strokeWidth;
    private int strokeAlpha = 255;
    private boolean eraser;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
    }

    public void setColor(int color) {
        this.color = color;
        this.eraser = false;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** 0 (transparent) to 255 (opaque). */
    public void setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean undo() {
        if (strokes.isEmpty()) return false;
        undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (undone.isEmpty()) return false;
        strokes.add(undone.remove(undone.size() - 1));
        invalidate();
        return true;
    }

    /** The drawing as it is shown, background included. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(eraser ? Color.WHITE : color);
                paint.setAlpha(eraser ? 255 : strokeAlpha);
                Stroke stroke = new Stroke(paint);
                stroke.path.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
