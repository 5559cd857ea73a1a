/*
 * Stand-in for EasyFloat (not the library): the overlay ("draw over other apps") permission. It
 * checks the permission for real and asks for it through the system's settings screen.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {
    private static final String FRAGMENT_TAG = "com.lzf.easyfloat.permission";

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        // Only the platform check, unlike the library, which also has vendor-specific checks for
        // some phones.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Answers at once when the permission is held. Otherwise opens the overlay settings of this app
     * and answers when the user comes back; from an activity that can't take a result, the
     * settings open and the answer is the state at this moment.
     */
    public static void requestPermission(Activity activity, OnPermissionResult onPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true);
            return;
        }
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.onPermissionResult = onPermissionResult;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            activity.startActivity(settingsIntent(activity));
            onPermissionResult.permissionResult(false);
        }
    }

    static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }

    /** A view-less fragment that opens the settings screen and hears when it closes. */
    public static class RequestFragment extends Fragment {
        OnPermissionResult onPermissionResult;
        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (onPermissionResult != null) {
                        onPermissionResult.permissionResult(checkPermission(requireContext()));
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                launcher.launch(settingsIntent(requireContext()));
            }
        }
    }
}
