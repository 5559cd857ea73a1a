/*
 * Turns accelerometer, magnetic-field and optional gravity sensor readings into smoothed
 * orientation angles, linear acceleration and a field magnitude, and hands them to a
 * Controls.Listener at throttled intervals. The constructor fetches the SensorManager and builds
 * the event listener through initSensors. setEnabled swaps the tuning constants and rebuilds.
 * start and stop register and unregister that listener. Gravity comes either from the gravity
 * sensor or from a low-pass estimate of the accelerometer. computeOrientation combines it with the
 * filtered magnetic field to get a rotation matrix.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationTracker implements Controls.Controller {
    
    
    /**
     * When lowPower is set, gravitySensor stays null, and that null is what later switches the
     * accelerometer branch into estimating gravity itself.
     */
    private void initSensors() {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        
        if (lowPower) {
            gravitySensor = null;
        } else {
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }
        
        // The listener reads the alpha and interval fields at event time, so setEnabled's new
        // values apply to it directly.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Events are ignored until setListener has been called, so filter state does not
                // advance before then.
                if (listener == null) {
                    return;
                }
    
                long currTime = System.currentTimeMillis();
                int type = event.sensor.getType();
    
                switch (type) {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Without a gravity sensor, gravity is estimated by low-pass filtering the accelerometer
                        if (gravitySensor == null) {
                            // Exponential smoothing: with alpha 0.96, a previous value of 0 and a
                            // reading of 9.8, the result is 0.96*0 + 0.04*9.8 = 0.392.
                            gravityVector[0] = lowPassAlpha * gravityVector[0] + (1 - lowPassAlpha) * event.values[0];
                            gravityVector[1] = lowPassAlpha * gravityVector[1] + (1 - lowPassAlpha) * event.values[1];
                            gravityVector[2] = lowPassAlpha * gravityVector[2] + (1 - lowPassAlpha) * event.values[2];
                            
                            computeOrientation(currTime);
                        }
                        
                        // The estimated gravity is subtracted first, then the result is smoothed
                        // with highPassAlpha. With alpha 0.8, an old value of 0 and a difference
                        // of 1.0, this gives 0.2.
                        linearAccel[0] = highPassAlpha * linearAccel[0] + (1 - highPassAlpha) * (event.values[0] - gravityVector[0]);
                        linearAccel[1] = highPassAlpha * linearAccel[1] + (1 - highPassAlpha) * (event.values[1] - gravityVector[1]);
                        linearAccel[2] = highPassAlpha * linearAccel[2] + (1 - highPassAlpha) * (event.values[2] - gravityVector[2]);
                        
                        // The strict comparison means exactly orientationIntervalMs elapsed is not
                        // enough. With 10 ms, an event 11 ms after the last report is delivered.
                        if (currTime - lastLinearTime > orientationIntervalMs) {
                            listener.onValuesChanged(linearAccel[0], linearAccel[1], linearAccel[2]);
                            lastLinearTime = currTime;
                        }
                        break;
                    
                    case Sensor.TYPE_GRAVITY:
                        // Drops gravity events when no gravity sensor was chosen, so the
                        // accelerometer estimate is not overwritten.
                        if (gravitySensor == null) break;
                        
                        gravityVector[0] = event.values[0];
                        gravityVector[1] = event.values[1];
                        gravityVector[2] = event.values[2];
                        
                        computeOrientation(currTime);
                        break;
                    
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        // smoothedGyro holds the low-passed magnetic field reading, which
                        // computeOrientation passes to getRotationMatrix as the geomagnetic
                        // vector.
                        smoothedGyro[0] = lowPassAlpha * smoothedGyro[0] + (1 - lowPassAlpha) * event.values[0];
                        smoothedGyro[1] = lowPassAlpha * smoothedGyro[1] + (1 - lowPassAlpha) * event.values[1];
                        smoothedGyro[2] = lowPassAlpha * smoothedGyro[2] + (1 - lowPassAlpha) * event.values[2];
                        
                        // Euclidean length of the filtered field: for example (3, 4, 0) gives 5.
                        float angularMagnitude = (float) Math.sqrt(
                                smoothedGyro[0] * smoothedGyro[0] + smoothedGyro[1] * smoothedGyro[1] + smoothedGyro[2] * smoothedGyro[2]
                        );
                        
                        if (currTime - lastGyroTime > motionIntervalMs) {
                            listener.onProgressChanged(angularMagnitude);
                            lastGyroTime = currTime;
                        }
                        break;
                }
            }
            
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && listener != null) {
                    // Accuracy changes of the magnetic sensor are forwarded as onColorChanged.
                    listener.onColorChanged(accuracy);
                }
            }
        };
    }
    
    private void computeOrientation(long currTime) {
        boolean hasRotation = SensorManager.getRotationMatrix(rotationMatrix, null,
                gravityVector, smoothedGyro
        );
        // getRotationMatrix returns false when the vectors cannot give a matrix, such as in free
        // fall. Then nothing is reported and the old matrix stays.
        if (!hasRotation) return;
        
        // Angles come out in radians as azimuth, pitch and roll, which are converted to degrees
        // for the listener.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        
        if (currTime - lastOrientationTime > orientationIntervalMs && listener != null) {
            listener.onRangeChanged(
                    (float) Math.toDegrees(orientationAngles[0]),
                    (float) Math.toDegrees(orientationAngles[1]),
                    (float) Math.toDegrees(orientationAngles[2])
            );
            lastOrientationTime = currTime;
        }
    }

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private Sensor accelerometer;
    private Sensor gyroscope;
    private Sensor gravitySensor;
    public OrientationTracker(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        initSensors();
    }
    /**
     * These tuning values are static, so setEnabled on any instance changes them for every
     * instance.
     */
    private static float lowPassAlpha = 0.96f;
    private static float highPassAlpha = 0.8f;
    private static int orientationIntervalMs = 10;
    private static int motionIntervalMs = 40;
    private static int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
    
    private boolean lowPower;
    private Controls.Listener listener;
    
    private float[] linearAccel = new float[3];
    private float[] gravityVector = new float[3];
    private float[] smoothedGyro = new float[3];
    
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    
    /**
     * Starting at zero lets the first event of each kind pass its throttle check.
     */
    private long lastOrientationTime = 0;
    private long lastLinearTime = 0;
    private long lastGyroTime = 0;
    
    
    
    
    @Override
    public void setEnabled(boolean enabled) {
        // Enabled means low-power mode: heavier smoothing, longer report intervals and the slower
        // SENSOR_DELAY_UI rate.
        this.lowPower = enabled;
        if (enabled) {
            lowPassAlpha = 0.92f;
            highPassAlpha = 0.75f;
            orientationIntervalMs = 30;
            motionIntervalMs = 120;
            sensorDelay = SensorManager.SENSOR_DELAY_UI;
        } else {
            lowPassAlpha = 0.96f;
            highPassAlpha = 0.8f;
            orientationIntervalMs = 10;
            motionIntervalMs = 40;
            sensorDelay = SensorManager.SENSOR_DELAY_GAME;
        }
        // Rebuilds so the gravity sensor choice follows lowPower. The new sensorDelay only takes
        // effect at the next start.
        initSensors();
    }
    
    @Override
    public void setListener(Controls.Listener listener) {
        this.listener = listener;
        // Reports onFinished at once when the accelerometer or the magnetic-field sensor is
        // missing, since orientation needs both.
        if (accelerometer == null || gyroscope == null) {
            listener.onFinished();
        }
    }
    
    @Override
    public void start() {
        this.sensorManager.registerListener(this.sensorListener, this.accelerometer, sensorDelay);
        this.sensorManager.registerListener(this.sensorListener, this.gyroscope, sensorDelay);
        // In low-power mode gravitySensor is null here.
        this.sensorManager.registerListener(this.sensorListener, this.gravitySensor, sensorDelay);
    }
    
    @Override
    public void stop() {
        this.sensorManager.unregisterListener(this.sensorListener);
    }
}
