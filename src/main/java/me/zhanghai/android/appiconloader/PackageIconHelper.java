/*
 * Loads the unbadged icon drawable for a package item, whether that item is an application or a
 * component. On API 22 and later the framework does this in a single call. On older releases the
 * code walks a fallback chain: first the item's own icon resource, then the owning application's
 * icon, and finally the system default activity icon.
 */
package me.zhanghai.android.appiconloader;

import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class PackageIconHelper {

    private PackageIconHelper() {
    }

    @Nullable
    private static ApplicationInfo toApplicationInfo(@NonNull PackageItemInfo itemInfo) {
        if (itemInfo instanceof ApplicationInfo) {
            return (ApplicationInfo) itemInfo;
        } else if (itemInfo instanceof ComponentInfo) {
            return ((ComponentInfo) itemInfo).applicationInfo;
        }
        return null;
    }

    @NonNull
    private static Drawable getDefaultIcon(@NonNull PackageItemInfo info, @NonNull PackageManager pm) {
        return pm.getDefaultActivityIcon();
    }

    /**
     * Loads the unbadged icon of the item. Before API 22 the icon is loaded from the package,
     * falling back to the application's icon and then to
     * {@link PackageManager#getDefaultActivityIcon}.
     */
    public static Drawable loadIcon(@NonNull PackageItemInfo info, @NonNull PackageManager pm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return info.loadUnbadgedIcon(pm);
        }
        ApplicationInfo app = toApplicationInfo(info);
        Drawable icon = null;
        if (info.packageName != null) {
            icon = pm.getDrawable(info.packageName, info.icon, app);
        }
        // The check info != app stops recursion when the item already is the application. A
        // component instead retries with its application, which falls through to the default icon
        // if that lookup fails too.
        if (icon == null && info != app && app != null) {
            icon = loadIcon(app, pm);
        }
        if (icon == null) {
            icon = getDefaultIcon(info, pm);
        }
        return icon;
    }
}
