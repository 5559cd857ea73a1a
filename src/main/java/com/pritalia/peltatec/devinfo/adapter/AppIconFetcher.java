package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Returns the installed app's icon from the package manager, on the thread Glide calls loadData on.
 * Nothing is opened, so cleanup and cancel have nothing to release.
 */
public class AppIconFetcher implements DataFetcher<Drawable> {
    private final ApplicationInfo applicationInfo;
    private final Context context;

    AppIconFetcher(Context context, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        this.context = context;
    }
    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Drawable> callback) {
        // Loads the icon synchronously. This can throw the package manager's exceptions, and they
        // are not passed to the callback's failure path.
        Drawable icon = context.getPackageManager().getApplicationIcon(applicationInfo);
        callback.onDataReady(icon);
    }


    @Override
    public void cancel() {

    }

    @Override
    public void cleanup() {

    }

    @NonNull
    @Override
    public Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Marked LOCAL because the icon comes from the device itself, which affects how Glide
        // caches it.
        return DataSource.LOCAL;
    }
}
