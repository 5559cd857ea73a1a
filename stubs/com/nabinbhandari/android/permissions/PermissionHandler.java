/*
 * Stand-in for com.nabinbhandari.android:permissions (not the library, which the registry does
 * not serve): what a permission check answers.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some permission was refused; by default nothing more happens. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
