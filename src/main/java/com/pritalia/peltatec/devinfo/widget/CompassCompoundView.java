package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.peltatec.pixelcraft.deviceinfo.databinding.CompassViewBinding;

import java.util.Locale;

/**
 * The compass (compass_view_compound): the fixed background, the dial turned against the heading
 * and the heading as text, e.g. "135° SE".
 */
public class CompassCompoundView extends FrameLayout {

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private final CompassViewBinding binding;
    private float azimuth;

    public CompassCompoundView(Context context) {
        this(context, null);
    }

    public CompassCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CompassViewBinding.inflate(LayoutInflater.from(context), this, true);
        setAzimuth(0);
    }

    /** The heading in degrees, as SensorManager.getOrientation gives it (-180 to 180). */
    public void setAzimuth(float degrees) {
        azimuth = (degrees % 360 + 360) % 360;
        binding.compassClockFaceView.setRotation(-azimuth);
        binding.directionText.setText(String.format(Locale.US, "%.0f° %s", azimuth, directionOf(azimuth)));
    }

    public float getAzimuth() {
        return azimuth;
    }

    /** The nearest of the eight directions: 22.5 to 67.5 degrees is NE. */
    public static String directionOf(float degrees) {
        return DIRECTIONS[Math.round(degrees / 45f) % 8];
    }
}
