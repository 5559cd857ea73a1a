package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: an ApplicationInfo given to load() is turned into the app's icon by
 * AppIconLoaderFactory.
 */
@GlideModule
public final class AppIconGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend makes this loader the first one tried for ApplicationInfo, ahead of any already
        // registered.
        registry.prepend(ApplicationInfo.class, Drawable.class, new AppIconLoaderFactory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // No modules are read from the manifest. Only components registered in this class apply.
        return false;
    }
}
