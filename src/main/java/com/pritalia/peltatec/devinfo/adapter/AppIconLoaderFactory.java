/*
 * Serves ApplicationInfo models to Glide as Drawables. Each build call returns a new
 * AppIconModelLoader that shares the single Context this factory was given.
 */
package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class AppIconLoaderFactory implements ModelLoaderFactory<ApplicationInfo, Drawable> {
    private final Context context;

    AppIconLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public void teardown() {
        // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<ApplicationInfo, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // multiFactory is not used, because the icon loader needs no other loader to delegate to.
        return new AppIconModelLoader(context);
    }
}
