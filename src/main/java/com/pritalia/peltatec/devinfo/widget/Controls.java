/*
 * Declares two callback contracts: a listener for range, axis-value, progress, color and finish
 * events, and a controller that starts, stops, enables and registers that listener.
 */
package com.pritalia.peltatec.devinfo.widget;

public interface Controls {

    interface Listener {
        void onRangeChanged(float start, float end, float mid);
        void onValuesChanged(float x, float y, float z);
        void onFinished();
        void onProgressChanged(float progress);
        void onColorChanged(int color);
    }

    interface Controller {
        void start();
        void stop();
        void setListener(Listener listener);
        void setEnabled(boolean enabled);
    }
}
