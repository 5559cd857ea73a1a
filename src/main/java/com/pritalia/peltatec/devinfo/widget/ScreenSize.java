/*
 * Draws a black measurement overlay: a white diagonal, a green vertical and a red horizontal line
 * through the middle, each labeled with the display's real pixel size or physical inches. The
 * constructor builds all label strings once from the default display's real size and xdpi/ydpi.
 * onSizeChanged then sets the drawing positions and overwrites lineHeight with the font's line
 * height for text spacing. The static helpers reach the display through the application instance,
 * so they need no view.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.pritalia.peltatec.devinfo.MainApplication;
import com.peltatec.pixelcraft.deviceinfo.R;

import java.util.Locale;

public class ScreenSize extends View {

    /**
     * One paint, recolored before each line in onDraw.
     */
    public Paint paint;
    public int centerX, centerY;
    public String widthText, heightText;
    public String diagonalInches, widthInches, heightInches;
    public float textX, lineHeight;
    public int secondaryTextY;

    public ScreenSize(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // 2dp stroke and 13sp text, rounded to whole pixels with the current metrics.
        paint.setStrokeWidth(dpToPx(2.0f,getResources().getDisplayMetrics()));
        paint.setTextSize(spToPx(13.0f, getResources().getDisplayMetrics()));
        paint.setFakeBoldText(true);
        setBackgroundColor(Color.BLACK);
        // Real resolution includes system decorations; stays (0, 0) if no WindowManager is
        // available.
        final Point screenResolution = getPoint();
        widthText = screenResolution.x + " " + getResources().getString(R.string.px);
        heightText = screenResolution.y + " " + getResources().getString(R.string.px);

        DisplayMetrics displayMetrics;
        Point screenSize = new Point();
        Display display;
        WindowManager windowManager;
        float screenDpiX, screenDpiY;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
            display.getRealSize(screenSize);

            displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);

            screenDpiX = displayMetrics.xdpi;
            // Inches = pixels / horizontal dpi, e.g. 1080px at 400 xdpi gives 2.7. lineHeight
            // holds this only until onSizeChanged reuses the field.
            lineHeight = (screenSize.x / screenDpiX);
        } else
            lineHeight = 0;

        // Locale.US keeps a period as the decimal separator; one decimal place.
        widthInches = new StringBuilder().append(String.format(Locale.US, "%.1f", lineHeight)).append(" ").append(getResources().getString(R.string.inches)).toString();

        float heightValue = 0;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
            // Refills screenResolution, already used for the pixel labels above, with the real
            // size again.
            display.getRealSize(screenResolution);

            displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);

            screenDpiY = displayMetrics.ydpi;
            // Uses ydpi, since horizontal and vertical densities can differ.
            heightValue = screenResolution.y / screenDpiY;
        }

        heightInches = new StringBuilder().append(String.format(Locale.US, "%.1f", heightValue)).append(" ").append(getResources().getString(R.string.inches)).toString();


        diagonalInches = String.format(Locale.US,"%.1f",getDiagonalInches()) + " " + getResources().getString(R.string.inches);
    }

    public static float getDiagonalInches() {
        Point screenSize = new Point();
        WindowManager windowManager = (WindowManager) MainApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        float screenDpiX, screenDpiY;

        if (windowManager == null)
            return 0;

        Display display = windowManager.getDefaultDisplay();
        display.getRealSize(screenSize);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        screenDpiX = displayMetrics.xdpi;
        screenDpiY = displayMetrics.ydpi;
        // Pythagoras on per-axis inches, e.g. 2.7 and 4.8 give √30.33 ≈ 5.5.
        return (float) Math.sqrt(Math.pow(screenSize.x / screenDpiX, 2) + Math.pow(screenSize.y / screenDpiY, 2));
    }

    public static int dpToPx(float value, DisplayMetrics metrics) {
        // Rounds to the nearest pixel, e.g. 2dp at density 2.625 is 5.25, giving 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics));
    }

    public static int spToPx(float value, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics));
    }

    public static Point getPoint() {
        WindowManager windowManager;
        Display display;
        Point screenResolution = new Point();

        windowManager = (WindowManager) MainApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
            display.getRealSize(screenResolution);
        }
        return screenResolution;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // Diagonal runs from top-right to bottom-left; its label sits in the upper-right quarter.
        canvas.drawLine(getWidth(), 0, 0, getHeight(), paint);
        canvas.drawText(diagonalInches, (int) (1.525 * centerX), (int) (0.525f * centerY), paint);

        paint.setColor(Color.GREEN);
        canvas.drawLine(centerX, 0, centerX, getHeight(), paint);
        // Height labels sit just right of the vertical line, the second one lineHeight lower.
        canvas.drawText(heightText, centerX + 14, secondaryTextY, paint);
        canvas.drawText(heightInches, centerX + 14, secondaryTextY + lineHeight, paint);

        paint.setColor(Color.RED);
        canvas.drawLine(0, centerY, getWidth(), centerY, paint);
        // Width labels stack below the horizontal line starting at 1.4×centerX.
        canvas.drawText(widthText, textX, centerY + 4 + lineHeight, paint);
        canvas.drawText(widthInches, textX, centerY + 4 + 2 * lineHeight, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = (w / 2);
        this.centerY = (h / 2);
        this.textX = (float) (1.4 * centerX);
        // Three quarters down the view, e.g. h = 1920: centerY 960, secondaryTextY 1440.
        this.secondaryTextY = (centerY / 2) * 3;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full top-to-bottom font extent, used as the spacing between stacked labels.
        this.lineHeight = fontMetrics.bottom - fontMetrics.top;
    }
}
