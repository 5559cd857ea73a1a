package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: a limit circle, a centre ring and a bubble that moves away from the low side by
 * the tilt angles; the bubble takes horizontalColor while it sits inside the centre ring.
 */
public class LevelView extends View {

    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rulePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int bubbleColor;
    private final int horizontalColor;
    private final float bubbleRadius;
    private final float bubbleRuleRadius;
    private float limitRadius;
    private final boolean fixedLimit;
    private float bubbleX;
    private float bubbleY;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Indices follow CircleAttrs.ATTRS.
        TypedArray a = context.obtainStyledAttributes(attrs, CircleAttrs.ATTRS);
        bubbleColor = a.getColor(0, Color.rgb(76, 175, 80));
        bubbleRadius = a.getDimension(1, 20 * density);
        rulePaint.setColor(a.getColor(2, Color.GRAY));
        bubbleRuleRadius = a.getDimension(3, 24 * density);
        rulePaint.setStrokeWidth(a.getDimension(4, 2 * density));
        horizontalColor = a.getColor(5, Color.rgb(33, 150, 243));
        limitPaint.setStrokeWidth(a.getDimension(6, 2 * density));
        limitPaint.setColor(a.getColor(7, Color.GRAY));
        // An XML limit radius is kept as given; without one, onSizeChanged derives it from the
        // view size.
        fixedLimit = a.hasValue(8);
        limitRadius = a.getDimension(8, 0);
        a.recycle();
        limitPaint.setStyle(Paint.Style.STROKE);
        rulePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Angles in degrees: roll tilts left-right, pitch tilts top-bottom; 90 degrees puts the bubble
     * on the limit circle.
     */
    public void setAngle(double roll, double pitch) {
        // How far the bubble centre may move so the bubble stays inside the limit circle. For
        // example, limit 100 px and bubble 20 px give a travel of 80 px, so a roll of 45 moves the
        // bubble to x = -40.
        float travel = limitRadius - bubbleRadius;
        // Roll is negated and pitch is not, so positive roll moves the bubble left and positive
        // pitch moves it down, since screen y grows downward.
        float x = (float) (-roll / 90 * travel);
        float y = (float) (pitch / 90 * travel);
        double distance = Math.hypot(x, y);
        // The bubble stops at the limit circle.
        if (distance > travel && distance > 0) {
            x = (float) (x * travel / distance);
            y = (float) (y * travel / distance);
        }
        bubbleX = x;
        bubbleY = y;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!fixedLimit) {
            // Inset by the whole stroke width, which is centred on the radius. For example,
            // 200x300 px with a 2 px stroke gives 98.
            limitRadius = Math.min(w, h) / 2f - limitPaint.getStrokeWidth();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, limitRadius, limitPaint);
        canvas.drawCircle(cx, cy, bubbleRuleRadius, rulePaint);
        canvas.drawLine(cx - limitRadius, cy, cx + limitRadius, cy, rulePaint);
        canvas.drawLine(cx, cy - limitRadius, cx, cy + limitRadius, rulePaint);
        // Level only when the whole bubble fits in the centre ring. With the defaults, 24 dp − 20
        // dp leaves 4 dp of play.
        boolean level = Math.hypot(bubbleX, bubbleY) <= bubbleRuleRadius - bubbleRadius;
        bubblePaint.setColor(level ? horizontalColor : bubbleColor);
        canvas.drawCircle(cx + bubbleX, cy + bubbleY, bubbleRadius, bubblePaint);
    }
}
