/*
 * Draws a round level gauge. onDraw clips to the largest centred circle, fills it from the bottom
 * up to a height set by progress with two phase-shifted sine waves, then strokes a ring around it.
 * setProgress clamps the value and redraws. startAnimation sets a flag that makes every onDraw
 * advance the shared phase and post the next frame, so the waves move until stop or detaching
 * clears the flag. The front colour setter also recolours the ring.
 */
package com.pritalia.peltatec.devinfo.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A round gauge filled up to its progress (0..1000) with two waves, the behind wave drawn under
 * the front one, each in its own colour. While its animation runs the waves move sideways, by
 * the animation speed's thousandths of a wave length each frame.
 */
public class YPWaveView extends View {
    /**
     * Full scale. progress/MAX is the filled fraction, and speed/MAX is the fraction of a full
     * wave cycle the waves advance per frame.
     */
    private static final int MAX = 1000;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progress;
    /**
     * With the default 50, each frame shifts the phase by 2π·50/1000 ≈ 0.314 rad, a twentieth of a
     * cycle.
     */
    private int speed = 50;
    private float phase;
    private boolean running;

    public YPWaveView(Context context) {
        this(context, null);
    }

    public YPWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YPWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frontPaint.setColor(ContextCompat.getColor(context, R.color.sea_green));
        behindPaint.setColor(ContextCompat.getColor(context, R.color.alpha_sea_green));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels, e.g. 9 px at density 3.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(frontPaint.getColor());
    }

    public void setProgress(int progress) {
        // Clamped to 0..1000, so -5 becomes 0 and 1200 becomes 1000.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setFrontWaveColor(int color) {
        frontPaint.setColor(color);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindPaint.setColor(color);
        invalidate();
    }

    public void setAnimationSpeed(int speed) {
        // Only read in onDraw, so a new speed takes effect from the next animated frame. No redraw
        // is requested here.
        this.speed = speed;
    }

    public void startAnimation() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag ends the self-posting frame loop in onDraw once the view leaves the
        // window.
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // A view that has not been laid out is skipped. This also keeps drawWave from dividing by
        // a zero width.
        if (w == 0 || h == 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // Surface y measured from the top. Progress 250 in a 400 px tall view gives 400 - 100 =
        // 300.
        float level = h - h * (float) progress / MAX;
        // The behind wave is a quarter cycle ahead of the front one, so their crests do not line
        // up. It is drawn first so the front wave covers it.
        drawWave(canvas, level, phase + (float) Math.PI / 2, behindPaint);
        drawWave(canvas, level, phase, frontPaint);
        canvas.restore();
        // The ring is inset by half the stroke width so the whole stroke lies inside the view.
        canvas.drawCircle(w / 2f, h / 2f, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        // Each animated frame both advances the phase and posts the next invalidate, which keeps
        // the motion going without a timer.
        if (running) {
            phase += (float) (2 * Math.PI * speed / MAX);
            postInvalidateOnAnimation();
        }
    }

    /** One sine wave, a tenth of the height high, over the width, filled down to the bottom. */
    private void drawWave(Canvas canvas, float level, float shift, Paint paint) {
        int w = getWidth();
        int h = getHeight();
        // An empty or full gauge has a flat surface. Otherwise crests rise h/20 above the level,
        // e.g. 20 px in a 400 px view, a tenth of the height from crest to trough.
        float amplitude = progress == 0 || progress == MAX ? 0 : h / 20f;
        wave.reset();
        wave.moveTo(0, h);
        // The wave is sampled every 4 px, with one full sine period across the width. The path
        // starts and ends at the bottom edge, so closing it fills everything below the wave.
        for (int x = 0; x <= w; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift));
        }
        wave.lineTo(w, h);
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
