/*
 * Draws a crosshair, optionally ringed by a circle, plus a filled ball displaced from the center
 * by the last position. setSize must run before draw, since it builds the path and places the
 * center; setPosition only stores coordinates that draw reads. Theme attributes supply the colors,
 * with white as the fallback.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.TypedValue;

import com.peltatec.pixelcraft.deviceinfo.R;

public class GridRenderer implements Renderer<PointF> {

    private Paint gridPaint;
    private Paint ballPaint;
    private Path path;
    private Point center;
    private int radius;
    private float ballX;
    private float ballY;
    private boolean noCircle;

    public GridRenderer(Context context, boolean noCircle) {
        this.noCircle = noCircle;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        int accelerometerGridColor;
        int accelerometerBallColor;
        // With resolveRefs true the final color lands in data; a missing attribute falls back to
        // the white resource.
        if(theme.resolveAttribute(R.attr.accelerometerGridColor, typedValue, true)){
            accelerometerGridColor = typedValue.data;
        }else {
            accelerometerGridColor = context.getResources().getColor(R.color.md_white_1000);
        }

        if(theme.resolveAttribute(R.attr.accelerometerBallColor, typedValue, true)){
            accelerometerBallColor = typedValue.data;
        }else {
            accelerometerBallColor = context.getResources().getColor(R.color.md_white_1000);
        }

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(accelerometerGridColor);

        ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setColor(accelerometerBallColor);

        center = new Point(0, 0);
    }

    @Override
    public void setSize(int w, int h) {
        // An 800 px width gives a 100 px ball.
        radius = w / 8;
        center.set(w / 2, h / 2);
        // Built only on the first call, so later sizes move the center and ball but keep the first
        // lines and ring.
        if (path == null) {
            // Each axis half-length and the ring radius leave a 3% margin: w = 800 gives 400 - 24
            // = 376.
            float radius = (((float) w) / 2) - (w * 0.03f);

            path = new Path();

            // Horizontal
            path.moveTo(center.x - radius, center.y);
            path.lineTo(center.x + radius, center.y);

            // Vertical
            path.moveTo(center.x, center.y - radius);
            path.lineTo(center.x, center.y + radius);

            if (!noCircle) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CCW);
            }
        }
    }

    @Override
    public void setPosition(PointF position) {
        ballX = position.x;
        ballY = position.y;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, gridPaint);
        // x is subtracted and y added, so a positive x moves the ball left and a positive y moves
        // it down.
        canvas.drawCircle(center.x - ballX, center.y + ballY, radius, ballPaint);
    }
}
