/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; not the library, which the registry
 * does not serve): a point in pixels, taken from and given back to a small pool.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {
    private static final int POOL_SIZE = 32;
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.poll();
        if (point == null) {
            return new MPPointF(x, y);
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static synchronized void recycleInstance(MPPointF point) {
        if (point != null && POOL.size() < POOL_SIZE && !POOL.contains(point)) {
            POOL.push(point);
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
