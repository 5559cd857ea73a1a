/*
 * Turns an ApplicationInfo into a Glide load that pairs a cache key with an AppIconFetcher, which
 * reads the icon from the package manager.
 */
package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

class AppIconModelLoader implements ModelLoader<ApplicationInfo, Drawable> {
    private final Context context;

    AppIconModelLoader(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<Drawable> buildLoadData(@NonNull ApplicationInfo model, int width, int height, @NonNull Options options) {
        // The key is the ApplicationInfo object itself, so its equality decides cache hits. Width,
        // height and options are ignored, so every size shares one icon load.
        return new ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(model), new AppIconFetcher(context,model));
    }

    @Override
    public boolean handles(@NonNull ApplicationInfo model) {
        // Accepts any ApplicationInfo without inspecting it.
        return true;
    }
}
