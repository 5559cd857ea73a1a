/*
 * Turns an ApplicationInfo into an icon Bitmap of one fixed pixel size, and builds string keys for
 * caching such icons. Loading fetches the unbadged drawable through PackageIconHelper, resolves
 * the owning user from the uid, and renders both with a renderer borrowed from a shared lock-free
 * pool. Each renderer goes back to the pool after use, so concurrent callers never share one.
 */
package me.zhanghai.android.appiconloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import java.util.concurrent.ConcurrentLinkedQueue;

import me.zhanghai.android.appiconloader.iconloaderlib.BaseIconFactory;
import me.zhanghai.android.appiconloader.iconloaderlib.BitmapInfo;

public class AppIconLoader {

    @Px
    private final int iconSize;
    private final boolean shrinkNonAdaptiveIcons;
    @NonNull
    private final Context context;
    @NonNull
    private final ConcurrentLinkedQueue<PooledRenderer> rendererPool =
            new ConcurrentLinkedQueue<>();

    /**
     * Create a new instance of AppIconLoader.
     *
     * @param iconSize               The desired icon size.
     */
    public AppIconLoader(@Px int iconSize,  boolean shrinkNonAdaptiveIcons,
                         @NonNull Context context) {
        this.iconSize = iconSize;
        this.shrinkNonAdaptiveIcons = shrinkNonAdaptiveIcons;
        this.context = context;
    }

    /**
     * Joins package name, last update time and the owner's user serial number with colons, e.g.
     * pkg:1234:0, so an app update or a different user yields a new key.
     */
    @NonNull
    public static String getCacheKey(@NonNull ApplicationInfo ai,
                                     long lastUpdateTime, @NonNull Context context) {
        UserHandle user = UserHandleCompat.getUserHandleForUid(ai.uid);
        return ai.packageName + ":" + lastUpdateTime  + ":" + UserSerialNumberCache.getSerialNumber(
                user, context);
    }

    @NonNull
    public static String getCacheKeyForPackage(@NonNull PackageInfo packageInfo,
            @NonNull Context context) {
        return getCacheKey(packageInfo.applicationInfo, packageInfo.lastUpdateTime, context);
    }

    @NonNull
    public Bitmap loadIcon(@NonNull ApplicationInfo ai) {
        return loadIconInternal(ai, false);
    }

    /**
     * loadIcon passes false for instantApp, and the flag is forwarded unchanged to
     * createBadgedIconBitmap.
     */
    @NonNull
    public Bitmap loadIconInternal(@NonNull ApplicationInfo ai,

                                   boolean instantApp) {
        PackageManager pm = context.getPackageManager();
        Drawable drawable = PackageIconHelper.loadIcon(ai, pm);
        UserHandle user = UserHandleCompat.getUserHandleForUid(ai.uid);
        // Renderers are reused across calls to avoid recreating them for every icon
        PooledRenderer pooledRenderer = rendererPool.poll();
        // The pool only grows here, when every existing renderer is busy, so its size tracks the
        // peak number of concurrent loads.
        if (pooledRenderer == null) {
            pooledRenderer = new PooledRenderer(iconSize, context);
        }
        try {
            return pooledRenderer.renderIcon(drawable, user, shrinkNonAdaptiveIcons, instantApp).icon;
        } finally {
            // In finally so the renderer returns to the pool even if rendering throws.
            rendererPool.offer(pooledRenderer);
        }
    }

    private static class PooledRenderer extends BaseIconFactory {

        /**
         * Each renderer is held by one caller at a time, so this buffer is never used by two
         * renders at once.
         */
        private final float[] scratch = new float[1];

        public PooledRenderer(@Px int iconBitmapSize, @NonNull Context context) {
            super(context, context.getResources().getConfiguration().densityDpi, iconBitmapSize,
                    true);
            disableColorExtraction();
        }

        @NonNull
        public BitmapInfo renderIcon(@NonNull Drawable icon,
                @Nullable UserHandle user, boolean shrinkNonAdaptiveIcons, boolean instantApp) {
            return super.createBadgedIconBitmap(icon, user, shrinkNonAdaptiveIcons, instantApp, scratch);
        }
    }
}
