/*
 * Freehand drawing surface: each touch-down starts a new subpath at the finger, each move extends
 * it with a straight segment, and onDraw strokes the whole accumulated path in black over gray.
 * The path is never reset in this class, so strokes from earlier gestures stay visible.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.pritalia.peltatec.devinfo.utils.DisplayUtils;

public class ScreenDrawView extends View {

    public ScreenDrawView(Context context) {
        super(context);
        // 背景颜色
        setBackgroundColor(Color.GRAY);
        // 画笔
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // 4dp converted to pixels with the display density.
        paint.setStrokeWidth(DisplayUtils.dpToPx(4.0f,getResources().getDisplayMetrics()));
        // 圆形线帽
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Path path = new Path();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制手指轨迹
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_MOVE change the path; getX/getY read pointer index 0, so
        // extra fingers do not draw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指放下
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指移动
                path.lineTo(event.getX(), event.getY());
                break;
        }
        // Redraws after every event, including ones that left the path unchanged.
        invalidate();
        return true;
    }


}
