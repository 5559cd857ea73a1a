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
 * because s below creates every builder, and the superclass builder methods route through it.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps plain request options into the app's own options type before applying them
    @Override
    protected void X(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options that are already an ImageLoadOptions are applied as they are, so they are never
        // wrapped a second time.
        if (options instanceof ImageLoadOptions) {
            super.X(options);
        } else {
            // Plain RequestOptions are copied into a new ImageLoadOptions with a(). Everything
            // stored downstream is then always the app's own options type.
            ImageLoadOptions imageLoadOptions = new ImageLoadOptions()
                    .a(options);
            super.X(imageLoadOptions);
        }
    }

    @Override
    @NonNull
    public GlideRequests q(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (GlideRequests)super.q(requestListener);
    }

    @Override
    @NonNull
    public synchronized GlideRequests r(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (GlideRequests)super.r(options);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> s(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here. Fields a and b are passed to the GlideRequestBuilder
        // constructor in its glide and context slots, so the casts in the other overrides depend
        // on this method.
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> t() {
        return (GlideRequestBuilder)super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> u() {
        return (GlideRequestBuilder)super.u();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> v() {
        return (GlideRequestBuilder)super.v();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> w() {
        return (GlideRequestBuilder)super.w();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> z(@Nullable Object model) {
        return (GlideRequestBuilder)super.z(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> A() {
        return (GlideRequestBuilder)super.A();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> j(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder)super.j(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> f(@Nullable Drawable drawable) {
        return (GlideRequestBuilder)super.f(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> c(@Nullable Uri uri) {
        return (GlideRequestBuilder)super.c(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> e(@Nullable File file) {
        return (GlideRequestBuilder)super.e(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> n(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder)super.n(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> m(@Nullable Object model) {
        return (GlideRequestBuilder)super.m(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> p(@Nullable String string) {
        return (GlideRequestBuilder)super.p(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<Drawable> b(@Nullable URL url) {
        return (GlideRequestBuilder)super.b(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> d(@Nullable byte[] model) {
        return (GlideRequestBuilder)super.d(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequests V(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (GlideRequests)super.V(options);
    }
}
