package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A horizontal bar with round ends, filled to a percentage.
 */
public class RoundedProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.sea_green));
    }

    /** @param percent 0 to 100 */
    public void setProgress(int percent) {
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends semicircles.
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        // The track is drawn first so the fill lies on top; the same bounds are then narrowed for
        // the fill.
        canvas.drawRoundRect(bounds, radius, radius, trackPaint);
        // For example, a 300 px bar at 40 fills 120 px.
        bounds.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(bounds, radius, radius, progressPaint);
    }
}
