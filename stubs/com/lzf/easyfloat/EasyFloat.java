/*
 * Stand-in for EasyFloat (not the library): floating views over other apps. A float is a layout
 * added to the WindowManager as an application overlay, kept under its tag until dismissed.
 */
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows each float as a layout in a WindowManager window and keeps its view and manager in a map
 * under its tag, where a null tag means the default one. getFloatView, isShow and dismiss find the
 * float through that map. Unlike the library's default float, these floats can't be dragged.
 */
public final class EasyFloat {
    private static final String TAG = "EasyFloat";
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, Shown> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The root view of the float shown under this tag, or null when none is shown. */
    @Nullable
    public static View getFloatView(@Nullable String tag) {
        Shown shown = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        return shown == null ? null : shown.view;
    }

    public static boolean isShow(@Nullable String tag) {
        return getFloatView(tag) != null;
    }

    public static void dismiss(@Nullable String tag) {
        Shown shown = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (shown != null) {
            shown.windowManager.removeView(shown.view);
        }
    }

    private static final class Shown {
        final View view;
        final WindowManager windowManager;

        Shown(View view, WindowManager windowManager) {
            this.view = view;
            this.windowManager = windowManager;
        }
    }

    public static final class Builder {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private int layoutId;
        private OnInvokeView invokeView;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(@Nullable String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, @Nullable OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** Shows the float, unless one is already shown under this tag or the overlay permission is missing. */
        public void show() {
            if (FLOATS.containsKey(tag)) {
                Log.w(TAG, "A float is already shown under the tag " + tag);
                return;
            }
            // Without the overlay permission the stub only logs and returns, unlike the library,
            // which asks for the permission when given an activity.
            if (!PermissionUtils.checkPermission(context)) {
                Log.w(TAG, "No overlay permission: the float " + tag + " is not shown");
                return;
            }
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            params.x = offsetX;
            params.y = offsetY;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, params);
            FLOATS.put(tag, new Shown(view, windowManager));
        }
    }
}
