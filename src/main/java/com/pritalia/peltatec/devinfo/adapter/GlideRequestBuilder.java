package com.pritalia.peltatec.devinfo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Typed subclass of Glide's request builder. Every override only calls the superclass and casts
 * the result back, so chained calls keep this type instead of falling back to the base builder. A
 * new override has to follow the same pattern, or a chain that passes through it returns the base
 * type.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies an existing builder's state under a new transcode class. The derived-file request in
     * h1 uses this.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> t0() {
        // The cast is unchecked. It holds only because the superclass returns this or a clone of
        // this, and both are still GlideRequestBuilder instances.
        return (GlideRequestBuilder) super.t0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> v0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.v0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> x0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequestBuilder)super.x0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> y0(int value) {
        return (GlideRequestBuilder) super.y0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> z0(int width, int height) {
        return (GlideRequestBuilder) super.z0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> A0(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.A0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> B0(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.B0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> C0(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.C0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> H0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder)super.H0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> I0(@NonNull Key option) {
        return (GlideRequestBuilder) super.I0(option);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> J0(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return (GlideRequestBuilder) super.J0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> W0(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.W0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> K0(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.K0(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder) super.a(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> L0(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder) super.L0(theme);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> G1(float sizeMultiplier) {
        return (GlideRequestBuilder) super.G1(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> H1(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder) super.H1(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> I1(@Nullable List<com.bumptech.glide.RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder) super.I1(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> J1(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequestBuilder) super.J1(thumbnails);
    }

    /**
     * Clone keeps the subclass type, because the superclass clone copies the runtime class.
     * Without the cast, callers would get the base builder type back.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> M0(@IntRange(from = 0L) int timeoutMs) {
        return (GlideRequestBuilder) super.M0(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> o(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder) super.o(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> N0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.N0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> Q0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequestBuilder)super.Q0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> r(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.r(diskCacheStrategy);
    }

    /**
     * Varargs transformations are handed on as one array. The superclass decides whether they are
     * chained or merged.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> S0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.S0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> T0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.T0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> K1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.K1(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> v(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.v(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> U0(boolean isRequired) {
        return (GlideRequestBuilder) super.U0(isRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> w(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.w(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> V0(boolean isRequired) {
        return (GlideRequestBuilder) super.V0(isRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> x(@IntRange(from = 0L,to = 100L) int quality) {
        return (GlideRequestBuilder) super.x(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> y(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.y(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> z(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.z(drawable);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> f1(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder) super.f1(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g1(Object model) {
        return (GlideRequestBuilder) super.g1(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> A(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.A(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> B(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.B(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> C() {
        return (GlideRequestBuilder) super.C();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> D(@NonNull DecodeFormat format) {
        return (GlideRequestBuilder) super.D(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> E(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestBuilder) super.E(frameTimeMicros);
    }

    /**
     * Builds the File-typed request that copies this builder's state. It then applies the base
     * class's preset options z1, so the result keeps this subclass type rather than the base one.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequestBuilder<File> h1() {
        return new GlideRequestBuilder<>(File.class, this).a(com.bumptech.glide.RequestBuilder.z1);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> q1(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.q1(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> j(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder) super.j(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.f(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> c(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.c(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> e(@Nullable File file) {
        return (GlideRequestBuilder) super.e(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> n(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequestBuilder) super.n(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> m(@Nullable Object model) {
        return (GlideRequestBuilder) super.m(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> p(@Nullable String string) {
        return (GlideRequestBuilder) super.p(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> b(@Nullable URL url) {
        return (GlideRequestBuilder) super.b(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d(@Nullable byte[] model) {
        return (GlideRequestBuilder) super.d(model);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> o0() {
        return (GlideRequestBuilder) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> p0(boolean isDefault) {
        return (GlideRequestBuilder) super.p0(isDefault);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> q0() {
        return (GlideRequestBuilder) super.q0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> r0() {
        return (GlideRequestBuilder) super.r0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> s0() {
        return (GlideRequestBuilder) super.s0();
    }

    /**
     * Used by GlideRequests.s to start a fresh builder bound to that request manager.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
