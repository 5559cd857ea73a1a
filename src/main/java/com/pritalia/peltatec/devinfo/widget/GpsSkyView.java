package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.location.GnssStatus;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * The sky seen from the device: rings at 0, 30 and 60 degrees of elevation with north up, and
 * each satellite of the last GNSS status at its azimuth and elevation. The shape tells the
 * constellation, the colour the signal (C/N0), and a filled shape a satellite used in the fix.
 */
public class GpsSkyView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint satPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final RectF oval = new RectF();
    private final float satRadius;

    private int count;
    private int[] constellations = new int[0];
    private float[] azimuths = new float[0];
    private float[] elevations = new float[0];
    private float[] cn0s = new float[0];
    private boolean[] usedInFix = new boolean[0];

    public GpsSkyView(Context context) {
        this(context, null);
    }

    public GpsSkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        satRadius = 7 * density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        satPaint.setStrokeWidth(2 * density);
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public void setGnssStatus(GnssStatus status) {
        count = status.getSatelliteCount();
        constellations = new int[count];
        azimuths = new float[count];
        elevations = new float[count];
        cn0s = new float[count];
        usedInFix = new boolean[count];
        for (int i = 0; i < count; i++) {
            constellations[i] = status.getConstellationType(i);
            azimuths[i] = status.getAzimuthDegrees(i);
            elevations[i] = status.getElevationDegrees(i);
            cn0s[i] = status.getCn0DbHz(i);
            usedInFix[i] = status.usedInFix(i);
        }
        invalidate();
    }

    public int getSatelliteCount() {
        return count;
    }

    /** The mean C/N0 in dB-Hz of the satellites in view (or only of those used in the fix), 0 when none. */
    public float cn0Average(boolean onlyUsedInFix) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (cn0s[i] > 0 && (!onlyUsedInFix || usedInFix[i])) {
                sum += cn0s[i];
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Grey below 10 dB-Hz, then red, orange, yellow, and green from 40. */
    public static int cn0Color(float cn0) {
        if (cn0 < 10) return Color.GRAY;
        if (cn0 < 20) return Color.RED;
        if (cn0 < 30) return Color.rgb(255, 152, 0);
        if (cn0 < 40) return Color.YELLOW;
        return Color.GREEN;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredHeight() == 0 ? getMeasuredWidth() : Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - textPaint.getTextSize();
        for (int elevation = 0; elevation < 90; elevation += 30) {
            canvas.drawCircle(cx, cy, radius * (90 - elevation) / 90f, gridPaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, gridPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, gridPaint);
        float half = textPaint.getTextSize() / 2;
        canvas.drawText("N", cx, cy - radius - 2, textPaint);
        canvas.drawText("S", cx, cy + radius + 2 * half, textPaint);
        canvas.drawText("E", cx + radius + half, cy + half, textPaint);
        canvas.drawText("W", cx - radius - half, cy + half, textPaint);

        for (int i = 0; i < count; i++) {
            double r = radius * (90 - elevations[i]) / 90f;
            double angle = Math.toRadians(azimuths[i]);
            float x = (float) (cx + r * Math.sin(angle));
            float y = (float) (cy - r * Math.cos(angle));
            satPaint.setColor(cn0Color(cn0s[i]));
            satPaint.setStyle(usedInFix[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            drawShape(canvas, constellations[i], x, y);
        }
    }

    private void drawShape(Canvas canvas, int constellation, float x, float y) {
        float s = satRadius;
        switch (constellation) {
            case GnssStatus.CONSTELLATION_GPS:
                canvas.drawCircle(x, y, s, satPaint);
                return;
            case GnssStatus.CONSTELLATION_GLONASS:
                canvas.drawRect(x - s, y - s, x + s, y + s, satPaint);
                return;
            case GnssStatus.CONSTELLATION_IRNSS:
                oval.set(x - s * 1.3f, y - s * 0.8f, x + s * 1.3f, y + s * 0.8f);
                canvas.drawOval(oval, satPaint);
                return;
            case GnssStatus.CONSTELLATION_BEIDOU:
                polygon(x, y, s, 5);
                break;
            case GnssStatus.CONSTELLATION_GALILEO:
                polygon(x, y, s, 3);
                break;
            case GnssStatus.CONSTELLATION_QZSS:
                polygon(x, y, s, 6);
                break;
            default:
                // SBAS and unknown systems
                polygon(x, y, s, 4);
                break;
        }
        canvas.drawPath(shape, satPaint);
    }

    /** A regular polygon with one corner pointing up. */
    private void polygon(float x, float y, float s, int corners) {
        shape.reset();
        for (int k = 0; k < corners; k++) {
            double a = 2 * Math.PI * k / corners;
            float px = (float) (x + s * Math.sin(a));
            float py = (float) (y - s * Math.cos(a));
            if (k == 0) shape.moveTo(px, py); else shape.lineTo(px, py);
        }
        shape.close();
    }
}
