/*
 * Draws a translucent, gradient-filled blob whose outline is a closed smooth curve through
 * pointCount points spaced evenly around a wandering center. Each point's distance from the center
 * blends between two random radii set in onSizeChanged, using the fraction from that point's own
 * looping ValueAnimator. Only the first animator's updates move the center through moveCenter and
 * request a redraw, so it paces the frames for all points. onDraw joins neighbouring points with
 * cubic segments whose control points come from the points on either side. With animation off,
 * every point sits at its from-radius.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.peltatec.pixelcraft.deviceinfo.R;

import java.util.ArrayList;
import java.util.List;

public class RoundWaveView extends View {
    /**
     * Minimum radius as a fraction of half the shorter side; onSizeChanged picks radii between
     * 0.75 and 1.0 of it.
     */
    float radiusRatio = 0.75f;
    /**
     * Scratch output for computeTangent, reused for every segment of every frame.
     */
    float[] tangent = new float[2];
    float centerX, centerY;
    /**
     * Random rotation below one segment angle, e.g. with 6 points somewhere in [0, π/3), so the
     * points do not start on the axes.
     */
    float angleOffset;
    float[] toRadii, fromRadii, offsets, pointX, pointY;
    float[] keyFractions;
    Path path;
    Paint paint;
    int pointCount;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animators stops the update listener that keeps invalidating this view.
        if (useAnimation) {
            for (ValueAnimator animator : animators) {
                animator.end();
            }
        }
    }

    boolean useAnimation;

    static void tickCenter(RoundWaveView v) {
        v.moveCenter();
    }

    public RoundWaveView(Context context) {
        this(context,null);
    }

    static float getWrapped(float[] array, int i) {
        // Wraps in both directions: with length 6, i = -1 maps to 5 and i = 6 maps to 0; valid for
        // any i ≥ -length.
        return array[(i + array.length) % array.length];
    }

    static void computeTangent(float[] pointX, float[] pointY, int i, float[] out) {
        final float nextX = getWrapped(pointX, i + 1);
        final float nextY = getWrapped(pointY, i + 1);
        final float prevX = getWrapped(pointX, i - 1);
        final float prevY = getWrapped(pointY, i - 1);

        // Tangent is the previous-to-next vector scaled by 0.16; onDraw adds it after a point and
        // subtracts it before the next.
        out[0] = (nextX - prevX) * TENSION;
        out[1] = (nextY - prevY) * TENSION;
    }

    private void allocateArrays(int pointCount) {
        fromRadii = new float[pointCount];
        toRadii = new float[pointCount];
        offsets = new float[pointCount];
        pointX = new float[pointCount];
        pointY = new float[pointCount];
        keyFractions = new float[pointCount + 1];
        animators = new ValueAnimator[pointCount];

        angleOffset = (float) (Math.PI * 2 / pointCount * Math.random());
    }

    private static final float TENSION = 0.16f;
    ValueAnimator[] animators;

    public RoundWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundWaveView);
        pointCount = a.getInt(R.styleable.RoundWaveView_pointCount, 6);
        useAnimation = a.getBoolean(R.styleable.RoundWaveView_useAnimation, true);
        a.recycle();
        allocateArrays(pointCount);

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        {
            final float unit = 1f / pointCount;

            // pointCount + 1 evenly spaced fractions from 0 to 1 inclusive, e.g. 6 points gives 0,
            // 1/6, …, 1.
            for (int j = 0; j < keyFractions.length; j++) {
                keyFractions[j] = j * unit;
            }
        }

        for (int i = 0; i < pointCount; i++) {
            int j = (int) (Math.random() * pointCount);
            {
                // Bounces through keyFractions from a random start, reversing at either end. With
                // 2 points (0, 0.5, 1) and start 1 the samples are 0.5, 1, 0.5, 0, 0.5. The 2n
                // steps form one full bounce, so the last sample equals the first and RESTART
                // repeats without a jump.
                final int sampleCount = pointCount * 2 + 1;
                final float[] samples = new float[sampleCount];
                int dir = 1;
                for (int k = 0; k < sampleCount; k++) {
                    samples[k] = keyFractions[j];
                    j += dir;
                    if (j < 0 || j >= keyFractions.length) {
                        dir = -dir;
                        j += dir + dir;
                    }
                }

                if (i == 0) {
                    final List<Float> list = new ArrayList<>();
                    for (float sample : samples) {
                        list.add(sample);
                    }
                    // Logs the first point's sample sequence only.
                    Log.d("ContentValues", "DEST " + list);
                }

                if (useAnimation) {
                    // Durations vary between 4000 and 6000 ms, so the points drift out of phase
                    // with each other.
                    ValueAnimator animator = ValueAnimator.ofFloat(samples).setDuration((long) (4000 + 2000 * Math.random()));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setRepeatMode(ValueAnimator.RESTART);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.start();
                    if (i == 0) {
                        // Other animators are only read in onDraw; this one's updates drive both
                        // the center movement and the redraws.
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                tickCenter(RoundWaveView.this);
                                invalidate();
                            }
                        });
                    }
                    animators[i] = animator;
                    animator.start();
                }
            }
        }
    }

    float angle;

    private void moveCenter() {
        // Random walk: each tick the center's offset from the view middle shrinks by shift and
        // then moves up to jitterStep in a heading that turns at most ±π/8 per tick.
        float stepUnit = jitterStep;
        float distance = jitterRange;

        final float stepLimit = distance;
        final int w = getWidth();
        final int h = getHeight();

        final float offsetX = (w / 2);
        final float offsetY = (h / 2);
        float offsetXCurrent = centerX - offsetX;
        float offsetYCurrent = centerY - offsetY;

        // With jitterStep = length/4000 and jitterRange = length/6, shift = 1 - 6/4000 = 0.9985
        // for any size. An offset within jitterRange stays within it, because jitterRange × 0.9985
        // + jitterStep = jitterRange.
        float shift = (1 - stepUnit / stepLimit);
        double rotate = (Math.random() - 0.5) * Math.PI / 4;
        angle = (float) (rotate + angle);
        float step = stepUnit * (float) (Math.random());
        offsetXCurrent = (float) (offsetX + offsetXCurrent * shift + Math.cos(angle) * step);
        offsetYCurrent = (float) (offsetY + offsetYCurrent * shift + step * Math.sin(angle));

        this.centerX = offsetXCurrent;
        this.centerY = offsetYCurrent;
    }

    float jitterRange;
    float jitterStep;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < pointCount; i++) {

            final float f;
            if (useAnimation) {
                // Current fraction in [0, 1] from this point's bouncing samples.
                f = (Float) animators[i].getAnimatedValue();
            } else {
                f = 0;
            }

            // f = 0 gives fromRadii, f = 1 gives toRadii; e.g. from 420, to 500, f = 0.25 gives
            // 440.
            final float radius = fromRadii[i] * (1 - f) + toRadii[i] * f;
            final float angle = (float) (Math.PI * 2 / pointCount * i) + angleOffset;
            pointX[i] = (float) (centerX + radius * Math.cos(angle));
            pointY[i] = (float) (centerY + radius * Math.sin(angle));
        }

        path.reset();

        // Wrapping makes the last segment run from point n-1 back to point 0, which closes the
        // outline.
        path.moveTo(pointX[0], pointY[0]);

        for (int i = 0; i < pointCount; i++) {
            final float pointXI = getWrapped(pointX, i);
            final float pointYI = getWrapped(pointY, i);

            final float pointXI1 = getWrapped(pointX, i + 1);
            final float pointYI1 = getWrapped(pointY, i + 1);

            computeTangent(pointX, pointY, i, tangent);
            final float tx1 = tangent[0];
            final float ty1 = tangent[1];

            computeTangent(pointX, pointY, i + 1, tangent);
            final float tx2 = tangent[0];
            final float ty2 = tangent[1];

            // First control point lies one tangent ahead of point i, second one tangent behind
            // point i+1.
            path.cubicTo(pointXI + tx1, pointYI + ty1, pointXI1 - tx2, pointYI1 - ty2, pointXI1, pointYI1);
        }

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer halving of the shorter side, e.g. 1080×1920 gives 540, so radii fall in [405,
        // 540).
        final float length = Math.min(w, h) / 2;

        final float distanceMin = radiusRatio * length;
        final float distanceMax = length - distanceMin;

        for (int i = 0; i < pointCount; i++) {
            fromRadii[i] = (float) (distanceMin + Math.random() * distanceMax);
            toRadii[i] = (float) (distanceMin + Math.random() * distanceMax);
            offsets[i] = (float) Math.random();
        }

        // Vertical red-to-blue gradient over the view height. Alpha 0x33 (about 20%) is set after
        // the shader, which makes the fill translucent.
        final Shader shader = new LinearGradient(0, 0, 0, h, Color.RED, Color.BLUE, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        paint.setAlpha(0x33);

        // The random walk restarts from the middle on every resize.
        centerX = w / 2;
        centerY = h / 2;
        jitterRange = length / 6;
        jitterStep = length / 4000;
    }
}
