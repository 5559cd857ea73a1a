/*
 * Draws layered, filled sine waves that scroll sideways. Each WaveSpec holds one wave's geometry,
 * colors and scale factors plus its cached Path, Shader and ValueAnimator. updateShader rebuilds
 * gradient and path from the view size and runs from onSizeChanged, addWave and the scale setters.
 * onDraw paints waves in list order, shifting each path by its animator's fraction; startAnimation
 * animates the waves present at that moment, and onDetachedFromWindow ends them.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaveView extends View {

    private static final String TAG = "WaveView";

    /**
     * <p>This controls how wide the waves are and their "straightness." The factor is
     * multiplied by the distance between the 2 consecutive control points for a particular
     * wave segment.</p>
     *
     * <p>A value of "0" means straight lines are drawn between the points.</p>
     */
    private static final float CONTROL_FACTOR = 0.16f;

    private static final boolean DEBUG_ENABLED = true;

    /**
     * List order is draw order, so later waves paint over earlier ones; the index setters address
     * waves by position here.
     */
    private List<WaveSpec> waves = new ArrayList<>();

    private Paint wavePaint;

    private Matrix shaderMatrix = new Matrix();

    private boolean paused;

    /**
     * Null until startAnimation and again after detach; while non-null, startAnimation does
     * nothing.
     */
    private AnimatorSet animatorSet;

    static void refreshWave(WaveView view, WaveSpec spec, int width, int height) {
        view.updateShader(spec, width, height);
    }

    public WaveView(Context context) {
        super(context);

        initPaint(null, 0);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint(attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(attrs, defStyleAttr);
    }


    private float sine(float x) {
        return (float) Math.sin(x);
    }

    /**
     * The phase runs over one period of length width; the sine is scaled by half the height and
     * subtracted because screen y grows downward. With offsetX 0, startX 0, width 200, waveHeight
     * 50 and root 300, x = 50 gives y = 275, a crest 25 px up.
     */
    private float waveY(float x, float startX, float width, float waveHeight, float root, WaveSpec spec) {
        x -= WaveSpec.getOffsetX(spec);
        return root - sine((float) ((x  - startX) / width * Math.PI * 2)) * waveHeight / 2;
    }

    /**
     * Shift is up to one scaled width in the animation direction plus offsetX: width 1500,
     * fraction 0.5, reverse true, offsetX 10 gives 760. The wave repeats every scaled width, so
     * fraction 1 matches fraction 0 and restarts are seamless.
     */
    private void drawWave(Canvas canvas, WaveSpec spec) {
        float offset;
        if (WaveSpec.getAnimator(spec) != null) {
            offset = spec.getScaledWidth() * WaveSpec.getAnimator(spec).getAnimatedFraction() * (WaveSpec.isReverse(spec) ? 1 : -1) + WaveSpec.getOffsetX(spec);
        } else {
            offset = WaveSpec.getOffsetX(spec);
        }
        canvas.save();

        canvas.translate(offset, 0);

        // The shader moves the opposite way, so the gradient stays fixed on screen while the
        // outline slides through it.
        shaderMatrix.setTranslate(-offset, 0);
        WaveSpec.getShader(spec).setLocalMatrix(shaderMatrix);
        // The paint is shared, so alpha and shader are reset per wave; alpha 0.15 becomes 38 after
        // the int cast.
        wavePaint.setAlpha((int) (WaveSpec.getAlpha(spec) * 255));
        wavePaint.setShader(WaveSpec.getShader(spec));

        canvas.drawPath(WaveSpec.getPath(spec), wavePaint);
        canvas.restore();
    }

    private void initPaint(AttributeSet attrs, int defStyleAttr) {
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void updateShader(WaveSpec spec, int w, int h) {
        // TYPE_REPEAT spreads the colors across the view width and repeats; any other type runs a
        // vertical gradient from the band's top down to h minus top. drawWave reads this shader
        // unchecked, so each wave needs this call before drawing.
        if (WaveSpec.getShaderType(spec) == WaveSpec.TYPE_REPEAT) {
            WaveSpec.setShader(spec, new LinearGradient(0, 0, w, 0,
                    WaveSpec.getStartColor(spec), WaveSpec.getEndColor(spec), Shader.TileMode.REPEAT));
        } else {
            WaveSpec.setShader(spec, new LinearGradient(0, h - spec.getScaledTop() - spec.getScaledHeight(), 0, h - WaveSpec.getTop(spec),
                    WaveSpec.getStartColor(spec), WaveSpec.getEndColor(spec), Shader.TileMode.REPEAT));
        }

        // Root line sits mid-band: h 600, scaled top 300, scaled height 30 give 285, so crests
        // reach 270 and troughs 300; top thus measures up from the bottom edge.
        buildPath(w, h, h - spec.getScaledTop() - spec.getScaledHeight() / 2, spec, WaveSpec.getSegments(spec));
    }

    /**
     * Samples segments points per period, joins them with cubic curves whose control points follow
     * neighboring samples, then closes along the bottom edge so the area under the wave fills.
     * segments must be positive: a negative count makes segWidth negative and the loop never ends.
     */
    private void buildPath(int width, int height, float start, WaveSpec spec, int segments) {
        final Path path = WaveSpec.getPath(spec);
        path.reset();

        final float base = spec.getScaledWidth(); // The width of one wave period
        final float wavelength = spec.getScaledHeight(); // The height of the wave

        // drawWave shifts the path by offsetX plus or minus one period, so running from -(offsetX
        // + base) to past width - offsetX + base covers both screen edges at every shift.
        final float paintOffset = WaveSpec.getOffsetX(spec) + base;
        final float endOffset = WaveSpec.getOffsetX(spec) - base;

        // Start left of the left edge
        float startX = -paintOffset;

        // End on the right edge of the screen
        float end = width - endOffset;

        float segWidth = spec.getScaledWidth() / segments;

        // Sample the four points around the first segment
        float x0 = startX - 2 * segWidth;
        // Two samples left of startX give the first drawn segment real neighbors for its control
        // points.
        float y0 = waveY(x0, startX, base, wavelength, start, spec);

        float x1 = startX - segWidth;
        float y1 = waveY(x1, startX, base, wavelength, start, spec);

        float x2 = startX;
        float y2 = waveY(x2, startX, base, wavelength, start, spec);

        float x3 = startX + segWidth;
        float y3 = waveY(x3, startX, base, wavelength, start, spec);

        // Trace a wave path through  screen
        tracePath:
        {
            float x = startX;
            boolean first = true;

            // Stops once the last point drawn reaches end; the first pass only moves to startX,
            // each later pass curves to the current x.
            while (x - segWidth < end) {
                if (first) {
                    first = false;
                    path.moveTo(x2, y2);
                } else {
                    // With even spacing each control point lies 0.32 segWidth in from its
                    // endpoint: 30 px for a 1500 / 16 = 93.75 px step.
                    path.cubicTo(x1 + (x2 - x0) * CONTROL_FACTOR,
                            y1 + (y2 - y0) * CONTROL_FACTOR,
                            x2 - (x3 - x1) * CONTROL_FACTOR,
                            y2 - (y3 - y1) * CONTROL_FACTOR,
                            x2, y2);
                }

                // Slide the sampled points one segment to the right
                x0 = x1;
                y0 = y1;
                x1 = x2;
                y1 = y2;
                x2 = x3;
                y2 = y3;
                x3 += segWidth;
                y3 = waveY(x3, startX, base, wavelength, start, spec);

                // Increment state vars for next time around the loop
                x += segWidth;
            }

            // Go below the lower right corner
            path.lineTo(x, height);
            // Back to the lower left corner
            path.lineTo(startX, height);
            // And close the loop to the upper-left corner
            path.close();
        }
    }

    /**
     * Reverse waves (rightward) are added first, so forward ones draw on top. Each gets top 100 dp
     * in pixels, period width 1500 to 1600, height 20 to 40, offsetX 10, opaque white (-1 is
     * 0xFFFFFFFF), and 1800 to 2799 ms.
     */
    public void addWaves(int reverseCount, int forwardCount) {
        int offset = Math.round(com.github.lzyzsd.circleprogress.Utils.dp2px(getResources(), 100));
        for (int i = 0; i < reverseCount; i ++) {
            addWave(new WaveSpec((float)(Math.random() * 100 + 1500), (float)(Math.random() * 20 + 20), offset, 10, -1, -1, 0.15f, (long)(Math.random() * 1000 + 1800), true));
        }

        for (int i = 0; i < forwardCount; i ++) {
            addWave(new WaveSpec((float)(Math.random() * 100 + 1500), (float)(Math.random() * 20 + 20), offset, 10, -1, -1, 0.1f, (long)(Math.random() * 1000 + 1800), false));
        }
    }

    /**
     * This extends the list and builds the new waves if the view already has a size. Waves added
     * after startAnimation get no animator and stay still.
     */
    public void addWave(WaveSpec...specs) {
        Collections.addAll(waves, specs);
        // Before the first layout the width is 0, so building waits for onSizeChanged;
        // requestLayout lets the measured height grow.
        if (getWidth() > 0 && getHeight() > 0) {
            for (WaveSpec spec : specs) {
                updateShader(spec, getWidth(), getHeight());
            }
        }
        requestLayout();
    }

    /**
     * A paused flag left from a set that is no longer started does not count.
     */
    public boolean isPaused() {
        return isRunning() && paused;
    }

    public boolean isRunning() {
        return animatorSet != null && animatorSet.isStarted();
    }

    /**
     * pause and resume change the flag only on a started set, keeping it in step with the
     * AnimatorSet.
     */
    public void pause() {
        if (animatorSet == null || !animatorSet.isStarted()) {
            return;
        }

        if (paused) {
            return;
        }

        paused = true;
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    public void resume() {
        if (animatorSet == null || !animatorSet.isStarted()) {
            return;
        }

        if (!paused) {
            return;
        }

        paused = false;
        if (animatorSet != null) {
            animatorSet.resume();
        }
    }

    /**
     * Durations are read from each wave's scaled duration now; an empty wave list yields a set
     * with no animators and no redraws.
     */
    public void startAnimation() {
        if (animatorSet != null) {
            return;
        }

        animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        boolean init = true;
        for (final WaveSpec spec : waves) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(spec.getScaledDuration());
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Only the first animator triggers redraws
            if (init){
                init = false;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewCompat.postInvalidateOnAnimation(WaveView.this);
                    }
                });
            }
            WaveSpec.setAnimator(spec, animator);
            animators.add(animator);
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Out-of-range indexes are ignored. The stored shader keeps the old colors until updateShader
     * next runs for this wave, such as on a size or scale change.
     */
    public void setWaveColors(int index, int color) {
        if (index < 0 || index >= waves.size()) {
            return;
        }
        final WaveSpec spec = waves.get(index);
        spec.setStartColor(color);
        spec.setEndColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end jumps each animator to its final value; clearing the animators makes drawWave use
        // the static offsetX.
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet = null;
            for (WaveSpec spec : waves) {
                WaveSpec.setAnimator(spec, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (WaveSpec spec : waves) {
            drawWave(canvas, spec);
        }
    }

    /**
     * Width comes from the spec's size whatever its mode; height is the tallest band, scaled top
     * plus scaled height (300 + 40 gives 340, no waves give 0), fitted by resolveSize.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (WaveSpec spec : waves) {
            height = (int) Math.max(height, (spec.getScaledTop() + spec.getScaledHeight()));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (WaveSpec spec : waves) {
            updateShader(spec, w, h);
        }
    }

    /**
     * Geometry and layout are untouched, so only the animator's duration is updated.
     */
    public void setWaveDurationScale(int index, float scale) {
        if (index < 0 || index >= waves.size()) {
            return;
        }
        final WaveSpec spec = waves.get(index);
        WaveSpec.setDurationScale(spec, scale);
        if (WaveSpec.getAnimator(spec) != null) {
            WaveSpec.getAnimator(spec).setDuration(spec.getScaledDuration());
        }
    }

    /**
     * requestLayout because scaled top enters the measured height; the posted rebuild reads the
     * size when it runs and skips a view without one.
     */
    public void setWaveOffsetScale(int index, float scale) {
        if (index < 0 || index >= waves.size()) {
            return;
        }
        final WaveSpec spec = waves.get(index);
        WaveSpec.setOffsetScale(spec, scale);
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int height = getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }

                refreshWave(WaveView.this, spec, width, height);
            }
        });
    }

    /**
     * Scaled height also enters the measured height, so this mirrors the offset setter.
     */
    public void setWaveHeightScale(int index, float scale) {
        if (index < 0 || index >= waves.size()) {
            return;
        }
        final WaveSpec spec = waves.get(index);
        WaveSpec.setHeightScale(spec, scale);
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int height = getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }

                refreshWave(WaveView.this, spec, width, height);
            }
        });
    }

    /**
     * Width plays no part in onMeasure, so no layout is requested and the rebuild runs at once;
     * nothing invalidates, so it shows on the next draw.
     */
    public void setWaveWidthScale(int index, float scale) {
        if (index < 0 || index >= waves.size()) {
            return;
        }
        final WaveSpec spec = waves.get(index);
        WaveSpec.setWidthScale(spec, scale);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        updateShader(spec, width, height);
    }

    /**
     * Per-wave settings and cache. The fluent setters change base values only; path and shader
     * change when updateShader next runs. Package-level static accessors serve WaveView.
     */
    public static class WaveSpec {

        public static final int TYPE_LINEAR = 1;
        public static final int TYPE_REPEAT = 2;

        private static final int DEFAULT_SEGMENTS = 16;

        // Predefined vars
        private float width = 200;
        /**
         * height is peak to trough; top is the distance from the view's bottom edge up to the
         * band's bottom, both in pixels.
         */
        private float height = 50;
        private float top = 0;
        private float offsetX = 0;
        private long duration = 2000;
        private int startColor = Color.WHITE;
        private int endColor = Color.WHITE;
        private float alpha = 1.0f;
        /**
         * True moves the path rightward as the animator runs, false leftward.
         */
        private boolean reverse = true;
        private int segments = 16;
        private int shaderType = TYPE_REPEAT;
        private Path path = new Path();
        private Shader shader;
        private ValueAnimator animator;

        /**
         * Read through the getScaled methods; offsetScale multiplies top, not offsetX.
         */
        private float widthScale = 1;
        private float heightScale = 1;
        private float durationScale = 1;
        private float offsetScale = 1;

        public WaveSpec() {

        }

        /**
         * segments and shaderType keep their defaults, 16 and TYPE_REPEAT.
         */
        public WaveSpec(float width, float height, float top, float offsetX, int startColor, int endColor, float alpha, long duration, boolean reverse) {
            this.width = width;
            this.height = height;
            this.top = top;
            this.offsetX = offsetX;
            this.startColor = startColor;
            this.endColor = endColor;
            this.alpha = alpha;
            this.duration = duration;
            this.reverse = reverse;
        }

        public WaveSpec setOffsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public WaveSpec setReverse(boolean reverse) {
            this.reverse = reverse;
            return this;
        }

        public WaveSpec setSegments(int segments) {
            this.segments = segments;
            return this;
        }

        public WaveSpec setStartColor(int startColor) {
            this.startColor = startColor;
            return this;
        }

        public WaveSpec setHeight(float height) {
            this.height = height;
            return this;
        }

        public WaveSpec setWidth(float width) {
            this.width = width;
            return this;
        }

        /**
         * Truncated to whole milliseconds: 1800 at scale 0.333 gives 599.4, returned as 599.
         */
        public long getScaledDuration() {
            return (long)(duration * durationScale);
        }

        public float getScaledTop() {
            return top * offsetScale;
        }

        public float getScaledHeight() {
            return height * heightScale;
        }

        public float getScaledWidth() {
            return width * widthScale;
        }

        public WaveSpec setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public WaveSpec setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public WaveSpec setEndColor(int endColor) {
            this.endColor = endColor;
            return this;
        }

        public WaveSpec setTop(float top) {
            this.top = top;
            return this;
        }

        public WaveSpec setShaderType(int shaderType) {
            this.shaderType = shaderType;
            return this;
        }

        static float getAlpha(WaveSpec spec) {
            return spec.alpha;
        }

        static int getEndColor(WaveSpec spec) {
            return spec.endColor;
        }

        static float getTop(WaveSpec spec) {
            return spec.top;
        }

        static int getShaderType(WaveSpec spec) {
            return spec.shaderType;
        }

        static float getOffsetX(WaveSpec spec) {
            return spec.offsetX;
        }

        static Path getPath(WaveSpec spec) {
            return spec.path;
        }

        static boolean isReverse(WaveSpec spec) {
            return spec.reverse;
        }

        static int getSegments(WaveSpec spec) {
            return spec.segments;
        }

        static Shader getShader(WaveSpec spec) {
            return spec.shader;
        }

        static int getStartColor(WaveSpec spec) {
            return spec.startColor;
        }

        static ValueAnimator getAnimator(WaveSpec spec) {
            return spec.animator;
        }

        static void setDurationScale(WaveSpec spec, float scale) {
            spec.durationScale = scale;
        }

        static void setOffsetScale(WaveSpec spec, float scale) {
            spec.offsetScale = scale;
        }

        static void setHeightScale(WaveSpec spec, float scale) {
            spec.heightScale = scale;
        }

        static void setWidthScale(WaveSpec spec, float scale) {
            spec.widthScale = scale;
        }

        static void setShader(WaveSpec spec, Shader shader) {
            spec.shader = shader;
        }

        static void setAnimator(WaveSpec spec, ValueAnimator animator) {
            spec.animator = animator;
        }
    }
}
