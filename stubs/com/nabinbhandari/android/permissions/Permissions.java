/*
 * Stand-in for com.nabinbhandari.android:permissions (not the library): checks runtime permissions
 * and asks the activity for the missing ones, then calls the handler with the outcome.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

public final class Permissions {
    private static final String FRAGMENT_TAG = "com.nabinbhandari.android.permissions";

    private Permissions() {
    }

    /**
     * Calls onGranted at once when every permission is held. Otherwise asks the activity behind
     * the context for the missing ones and calls onGranted or onDenied with the user's answer.
     * The stand-in shows no rationale and takes no options. Without a hosting activity that can
     * ask, the missing permissions count as denied.
     */
    public static void check(Context context, String[] permissions, @Nullable String rationale,
            @Nullable Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        Activity activity = findActivity(context);
        // Only a FragmentActivity can ask in this stub, unlike the library, which starts its own
        // activity from any context.
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.handler = handler;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            handler.onDenied(context, missing);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Options of the request dialogs; the stand-in shows none. */
    public static class Options {
    }

    /** A view-less fragment that asks for the permissions and hears the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null && permissions != null) {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    denied.add(permission);
                }
            }
            if (handler != null) {
                if (denied.isEmpty()) {
                    handler.onGranted();
                } else {
                    handler.onDenied(requireContext(), denied);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
