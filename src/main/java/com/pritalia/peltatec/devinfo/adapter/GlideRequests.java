/*
 * Makes requests started from this manager produce GlideRequestBuilder, and keeps the manager's
 * stored default options in the ImageLoadOptions type. In this class only as() constructs
 * builders. asBitmap, asDrawable, download, load and the rest call the superclass and then cast
 * its result. setRequestOptions converts options before the superclass stores them, and both the
 * constructor and setDefaultRequestOptions store their options through it. The manager follows the
 * given Lifecycle, so its requests pause and resume with it.
 */
package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builder-returning methods hand back GlideRequestBuilder. The casts hold
 * because as() below creates every builder, and the superclass builder methods route through it.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The superclass constructor stores the initial default options through setRequestOptions,
        // so the override below already runs here. It reads no fields of this class, so it works
        // before this object is fully constructed.
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps plain request options into the app's own options type before applying them
    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // An ImageLoadOptions instance is stored unchanged, which avoids a second copy.
        if (options instanceof ImageLoadOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain RequestOptions are copied into a new ImageLoadOptions with apply(). Everything
            // stored downstream is then always the app's own options type.
            ImageLoadOptions imageLoadOptions = new ImageLoadOptions()
                    .apply(options);
            super.setRequestOptions(imageLoadOptions);
        }
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        // The listener is added to every request this manager starts, and the superclass returns
        // this manager, so the cast holds.
        return (GlideRequests)super.addDefaultRequestListener(requestListener);
    }

    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Merges options into the current defaults and affects requests created afterwards. It is
        // synchronized on this manager together with setDefaultRequestOptions.
        return (GlideRequests)super.applyDefaultRequestOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here. Fields glide and context are passed to the GlideRequestBuilder
        // constructor in its glide and context slots, so the casts in the other overrides depend
        // on this method.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // Decodes to a single Bitmap, so an animated source yields only its first frame.
        return (GlideRequestBuilder)super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        // The load overloads below all go through this method, so they return Drawable builders.
        return (GlideRequestBuilder)super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder)super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        // The load fails when the source is not a GIF.
        return (GlideRequestBuilder)super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        // Equivalent to downloadOnly() followed by load(model).
        return (GlideRequestBuilder)super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> downloadOnly() {
        // Applies DOWNLOAD_ONLY_OPTIONS, the same preset that getDownloadOnlyRequest uses.
        return (GlideRequestBuilder)super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder)super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder)super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder)super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder)super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder)super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder)super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder)super.load(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Replaces the defaults rather than merging them, and passes them through
        // setRequestOptions above.
        return (GlideRequests)super.setDefaultRequestOptions(options);
    }
}
