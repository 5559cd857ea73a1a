/*
 * Draws a crosshair and two concentric circles for each tracked touch point on a black background,
 * then reports the points to an optional listener after each draw. onTouchEvent copies every
 * pointer's coordinates into a fixed pool of reusable Point objects. It sets activePointers to the
 * pointer count on each down event and otherwise only raises it, then posts a redraw. onDraw
 * paints the first activePointers entries of that pool. The listener receives the same list object
 * the view writes into, and its size stays at the 100 entries added in initialize.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchCanvas extends View {

    public interface StatusListener {
        /**
         * The list always holds the whole pool; entries at or beyond maxPoints keep whatever
         * coordinates they last had.
         */
        void onPointsChanged(List<Point> points, int maxPoints);
    }
    /**
     * Converted to pixels in initialize, e.g. 20dp at density 2.0 gives a 40px fill radius and a
     * 50px outer ring.
     */
    private static final int RADIUS_DP = 20;

    @NonNull // 绘制图形的画笔
    private Paint paint = new Paint();
    // 触点坐标
    private List<Point> points = new ArrayList<Point>();
    @Nullable
    private StatusListener statusListener;
    // 触点半径
    private int radius;
    /**
     * Both tables are indexed by slot modulo 7, so the eighth touch reuses the first color pair.
     */
    private int[] fillColors = new int[]{
            Color.WHITE,
            0xffff4040,
            0xff40ff40,
            0xff4040ff,
            0xffff40ff,
            0xffffff40,
            0xff40ffff
    };
    private int[] ringColors = new int[]{
            0xffa0a0a0,
            0xffa00000,
            0xff00a000,
            0xff0000a0,
            0xffa000a0,
            0xffa0a000,
            0xff00a0a0
    };

    /**
     * Lifted fingers stay counted until the next ACTION_DOWN or ACTION_POINTER_DOWN, so their
     * marks remain at their last position.
     */
    private int activePointers;

    public MultiTouchCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public MultiTouchCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MultiTouchCanvas(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        float density = getResources().getDisplayMetrics().density;
        radius = (int) (RADIUS_DP * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
        // 预置100个触点，记忆放着
        for (int i = 0; i < 100; i++) {
            // Pointer index i of each event writes into entry i, so touch handling reuses these
            // objects instead of allocating per event.
            points.add(new Point());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // 画出所有支持的触点
        for (int i = 0; i < activePointers; ++i) {
            Point point = points.get(i);
            // The ring color is used first for both crosshair lines (stroke width 3) and a
            // 1.25×radius circle; the fill circle at radius then covers the middle, leaving a
            // ring.
            paint.setColor(ringColors[i % ringColors.length]);
            canvas.drawLine(0, point.y, getWidth(), point.y, paint);
            canvas.drawLine(point.x, 0, point.x, getHeight(), paint);

            canvas.drawCircle(point.x, point.y, radius * 5.0f / 4.0f, paint);
            paint.setColor(fillColors[i % fillColors.length]);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }

        // Runs on every draw, not only when a point moved.
        if (null != statusListener)
            statusListener.onPointsChanged(points, activePointers);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int action = event.getActionMasked();
        int movePointerIndex = event.getPointerCount();
        // 最大同时触点数量
        if (movePointerIndex > activePointers) {
            activePointers = movePointerIndex;
        }
        // 触点数量
        int pointerCount = event.getPointerCount();
        // i is the event's pointer index, not the pointer id, so a finger's slot can shift down
        // when an earlier finger lifts.
        for (int i = 0; i < pointerCount; i++) {
            points.get(i).x = (int) event.getX(i);
            points.get(i).y = (int) event.getY(i);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointers = pointerCount;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting pointer is still in this event. If it is not the last index, its
                // position is copied into the last slot, which the next move leaves untouched;
                // e.g. three fingers, index 0 lifts: slot 2 keeps finger 0's spot while slots 0
                // and 1 track the remaining two.
                if (index < pointerCount - 1) {
                    points.get(pointerCount - 1).x = points.get(index).x;
                    points.get(pointerCount - 1).y = points.get(index).y;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointers = pointerCount;
                break;
        }

        // Returning true keeps this view receiving the rest of the gesture.
        postInvalidate();
        return true;
    }

    public void setStatusListener(@Nullable StatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
