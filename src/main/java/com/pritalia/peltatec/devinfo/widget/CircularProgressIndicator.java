/*
 * Animated ring view whose setters change paints or state and then invalidate. setCurrentProgress
 * moves the shared progress field towards the new value through a ValueAnimator, redrawing on each
 * frame. onDraw then sizes the ring from the padding and the wider stroke, draws the grey track,
 * the arc clockwise from the top, an optional dot at the arc's end and the centred text from
 * getText. The text may have a sub text below it. setProgress sets the maximum before it starts
 * the animation, so the first frame already uses the new maximum.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A ring that shows a progress value out of a maximum, with the value as text in its centre (by
 * default a percentage, see {@link PercentFormatter}) and an optional sub text below it. Changes
 * of the progress are animated unless animation is turned off.
 */
public class CircularProgressIndicator extends View {

    /**
     * Turns the current progress value into the text shown in the centre.
     */
    public interface Formatter {
        @NonNull
        String format(double value);
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private final Formatter formatter = new PercentFormatter();
    /**
     * onDraw treats a maximum of zero or less as an empty ring, so no division by zero occurs.
     */
    private double maxProgress = 100;
    private double progress;
    private boolean animationEnabled = true;
    private boolean shouldDrawDot = true;
    private String subText;
    /**
     * Kept so that a new value cancels the running animation; progress stays at its last animated
     * value, and the next animation starts from there.
     */
    private ValueAnimator animator;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = ContextCompat.getColor(context, R.color.sea_green);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(color);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(color);
        TypedValue value = new TypedValue();
        // Falls back to black when the theme has no textColorPrimary; a resource id (colour or
        // state list) is read through ContextCompat, otherwise data holds the colour itself.
        int textColor = !context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true) ? Color.BLACK
                : value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setColor(textColor);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        setProgressStrokeWidthDp(8);
        setProgressBackgroundStrokeWidthDp(8);
    }

    public void setProgress(double current, double max) {
        maxProgress = max;
        setCurrentProgress(current);
    }

    public void setCurrentProgress(double current) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animationEnabled) {
            progress = current;
            invalidate();
            return;
        }
        // Runs in float, so double precision is lost while animating. For example, with progress
        // at 20, setCurrentProgress(80) goes from 20 to 80 over 1000 ms.
        animator = ValueAnimator.ofFloat((float) progress, (float) current);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public double getProgress() {
        return progress;
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        invalidate();
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setProgressStrokeWidthDp(int dp) {
        progressPaint.setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        dotPaint.setStrokeWidth(progressPaint.getStrokeWidth());
        invalidate();
    }

    public void setProgressBackgroundStrokeWidthDp(int dp) {
        backgroundPaint.setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setShouldDrawDot(boolean shouldDrawDot) {
        this.shouldDrawDot = shouldDrawDot;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSubText(@StringRes int text) {
        setSubText(getContext().getString(text));
    }

    public void setSubText(String text) {
        subText = text;
        invalidate();
    }

    public void setSubTextColor(int color) {
        subTextPaint.setColor(color);
        invalidate();
    }

    /** The text shown in the centre for the current progress. */
    public String getText() {
        return formatter.format(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wider stroke is subtracted so that the stroke and the dot, whose radius equals that
        // width, stay inside the padding. For example, a 200×200 view at density 2 has a stroke of
        // 16 and a radius of 84, so the dot reaches exactly the edge at 100.
        float stroke = Math.max(progressPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth());
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke;
        // A view too small for its stroke draws nothing at all, not even the text.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // Progress is capped at the maximum, so an overfull value draws a full circle; progress 25
        // of 100 gives a 90° sweep.
        float sweep = maxProgress > 0 ? (float) (360 * Math.min(progress, maxProgress) / maxProgress) : 0;
        // A start of -90° is the 12 o'clock position, and positive sweeps run clockwise on the
        // canvas.
        canvas.drawArc(arcBounds, -90, sweep, false, progressPaint);
        if (shouldDrawDot) {
            // Shifts the sweep back by 90° into canvas angles, measured from the positive x axis
            // with y pointing down; a 90° sweep gives 0 rad, which places the dot at 3 o'clock.
            double angle = Math.toRadians(sweep - 90);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    stroke, dotPaint);
        }
        // The main text takes 0.6 of the radius on its own, or 0.5 when a sub text has to fit
        // below it.
        textPaint.setTextSize(radius * (subText == null ? 0.6f : 0.5f));
        // Ascent is negative and descent positive, so this baseline centres the glyph box
        // vertically on cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        if (subText != null) {
            subTextPaint.setTextSize(radius * 0.3f);
            // With a sub text, the main text moves up by half the sub text's size, and the sub
            // text's baseline sits 1.2 sub sizes below it. At radius 84 the sub size is 25.2, the
            // main text rises by 12.6, and the sub text's baseline sits 30.24 lower.
            textY -= subTextPaint.getTextSize() / 2;
            canvas.drawText(subText, cx, textY + subTextPaint.getTextSize() * 1.2f, subTextPaint);
        }
        canvas.drawText(getText(), cx, textY, textPaint);
    }
}
