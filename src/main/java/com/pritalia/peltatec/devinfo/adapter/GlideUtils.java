/*
 * Static entry points to Glide's process-wide instance: cache directories, setup and teardown for
 * tests, and request managers scoped to an activity, fragment, view or context. Each with method
 * casts the result of Glide.with to GlideRequests. That cast holds only when Glide is configured
 * to create GlideRequests, and otherwise it throws ClassCastException.
 */
package com.pritalia.peltatec.devinfo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideUtils {
    private GlideUtils() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Discards the current instance, so the next Glide.get builds a new one.
        Glide.tearDown();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // cacheName names a subdirectory of the app's cache. The method returns null when that
        // cache directory is unavailable.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(Glide glide) {
        // Installs the given instance as the process-wide Glide.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        // Makes the same call as tearDown.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        // The requests follow the activity's lifecycle: they pause when it stops and are cleared
        // when it is destroyed.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        // The type of context decides the scope. An application context ties requests to the
        // lifetime of the whole app.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        // Looks up the fragment or activity that holds the view and scopes the requests to it.
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
