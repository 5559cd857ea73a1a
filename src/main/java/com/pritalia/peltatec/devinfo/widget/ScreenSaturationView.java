/*
 * Draws 28 numbered gray test squares, each a thick outline around a solid center of the same
 * shade, to show how finely the screen separates near-white or near-black levels. The grid is 7×4
 * when wider than tall and 4×7 otherwise. With a white background the shades step down from 255,
 * otherwise they step up from 0. Drawing uses the width and height stored by onSizeChanged.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScreenSaturationView extends View {
    public int width;
    public int height;
    /**
     * Only exactly WHITE selects descending shades; any other color uses ascending ones starting
     * at 0.
     */
    public int backgroundColor = Color.WHITE;
    public Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScreenSaturationView(Context context) {
        super(context);
        labelPaint.setColor(Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);

        // 60px total margin, applied as 30px on each side through paddingLeft / 2 and paddingTop /
        // 2.
        final int paddingLeft = 60;
        final int paddingTop = 60;
        final int totalW = width - paddingLeft;
        final int totalH = height - paddingTop;

        int cols, rows;
        if (totalW > totalH) {
            cols = 7;
            rows = 4;
        } else {
            cols = 4;
            rows = 7;
        }

        final int w = totalW / cols;
        final int h = totalH / rows;

        // Side is 60% of the cell's smaller dimension, centered in the cell. E.g. 1080×1920 gives
        // 4×7 cells of 255×265, size 153, paddings 51 and 56.
        int size = (int) (0.6 * Math.min(w, h));
        int paddingW = (w - size) / 2;
        int paddingH = (h - size) / 2;

        labelPaint.setTextSize(size / 7);
        final float fontHeight = labelPaint.getTextSize();
        // Label baseline sits below the square. With size 153: text size 21, textY = 183 + 10.5,
        // truncated to 193.
        int textY = (int) (size * 6 / 5 + fontHeight / 2);

        int lum = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int offX = paddingLeft / 2 + x * w + paddingW;
                int offY = paddingTop / 2 + y * h + paddingH;

                // lum rises by 3 per square in row-major order. E.g. portrait square 28 (x=3, y=6)
                // has lum 81: 255 - 18 - 81 = 156 on white, 18 + 81 = 99 otherwise.
                int gray;
                if (backgroundColor == Color.WHITE)
                    gray = 255 - x * y - lum;
                else
                    gray = x * y + lum;

                boxPaint.setColor(Color.rgb(gray, gray, gray));

                boxPaint.setStyle(Paint.Style.STROKE);
                // The stroke is centered on the edge, so the outline extends size/10 beyond the
                // square and into it.
                boxPaint.setStrokeWidth(size / 5);
                canvas.drawRect(offX, offY, offX + size, offY + size, boxPaint);

                boxPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(offX + size / 4, offY + size / 4, offX + size * 3 / 4, offY + size * 3 / 4, boxPaint);

                // 1-based row-major number.
                final String text = String.valueOf(y * cols + x + 1);
                final float textW = labelPaint.measureText(text);

                canvas.drawText(text, offX + (size - textW) / 2, offY + textY, labelPaint);

                lum += 3;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }
}
