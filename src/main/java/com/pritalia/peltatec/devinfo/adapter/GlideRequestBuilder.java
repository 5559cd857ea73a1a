/*
 * Narrows Glide's request builder so that every chained option and load call returns
 * GlideRequestBuilder instead of the base RequestBuilder, and a call chain keeps this type to its
 * end. Apart from the constructors and getDownloadOnlyRequest, each override calls the superclass
 * method of the same name and casts its result; no state is stored here. GlideRequests.as creates
 * builders through the four-argument constructor, and getDownloadOnlyRequest derives File builders
 * through the copy constructor. The casts succeed only while the superclass returns this same
 * object or a clone of it, since clone keeps the runtime class.
 */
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
 * The casts are raw and unchecked. The compiler cannot verify them, so a superclass method that
 * returned some other builder class would fail only at run time, with ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies an existing builder's state under a new transcode class. The derived-file request in
     * getDownloadOnlyRequest uses this.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        // The optional variants skip resource types that have no registered transformation instead
        // of failing the load.
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Same as transform below, except that an unsupported resource type is left untransformed
        // rather than failing.
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Used only when the decoded resource is of resourceClass.
        return (GlideRequestBuilder)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int value) {
        // One value sets both sides: override(64) asks for a 64 by 64 result.
        return (GlideRequestBuilder) super.override(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Replaces the target's measured size: override(200, 100) decodes for a 200 wide, 100 high
        // target.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // This value reaches DataFetcher.loadData as its priority argument, which AppIconFetcher
        // receives and ignores.
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Option values take part in the request's cache key, so a different value is cached
        // separately.
        return (GlideRequestBuilder)super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key option) {
        // Mixed into the cache key. Changing the key makes earlier cached results miss, so it can
        // force a reload when the content behind an unchanged model changes.
        return (GlideRequestBuilder) super.signature(option);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        // A value of 0.5 on a 200 by 100 target loads a 100 by 50 image. The annotation limits the
        // value to 0 through 1.
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Adds to any listeners already set, while listener() below replaces them.
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean onlyRetrieveFromCache) {
        // Passing true makes the load neither read from nor write to the memory cache.
        return (GlideRequestBuilder) super.skipMemoryCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Settings that requestOptions has set override the same settings on this builder, and
        // settings it leaves unset keep their current values.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> autoClone() {
        // Carries no @CheckResult because it changes this builder: after the call, option methods
        // return modified copies and leave this one as it is.
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // thumbnail(0.25f) also loads the same model at a quarter of the size, and shows it until
        // the full request finishes.
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // A resource type with no registered transformation fails the load here, unlike
        // optionalCenterCrop.
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnailRequest runs alongside the main request, and its result shows until the
        // main one completes.
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable List<com.bumptech.glide.RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> thumbnail(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnails) {
        // Java allows @SafeVarargs only on final, static or private methods, which is why this
        // override is final.
        return (GlideRequestBuilder) super.thumbnail(thumbnails);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy keeps the GlideRequestBuilder runtime class, and later changes to it leave this
        // builder untouched.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> timeout(@IntRange(from = 0L) int timeoutMs) {
        // Takes effect only in loaders that read this option; AppIconModelLoader ignores its
        // options.
        return (GlideRequestBuilder) super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Replaces any earlier Bitmap transformation instead of stacking on it. To combine
        // several, pass them together to the varargs form.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of hardware memory, for callers that must read or draw their
        // pixels in software.
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequestBuilder)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // Transformations run in the given order, so passing new CenterCrop() and then new
        // CircleCrop() crops first and rounds the cropped image.
        return (GlideRequestBuilder) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        // Removes every transformation from this builder, including any set earlier in the chain.
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isRequired) {
        return (GlideRequestBuilder) super.useAnimationPool(isRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isRequired) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(isRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
        // The annotation limits quality to 0 through 100. A quality of 90 keeps more detail than
        // 50 but writes larger cached files.
        return (GlideRequestBuilder) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // Shown when the load fails.
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        // This has no @CheckResult, unlike the other error overloads. The request starts only
        // after the main request fails.
        return (GlideRequestBuilder) super.error(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(Object model) {
        // Loads model as a second request built from a copy of this builder, and only when the
        // main request fails.
        return (GlideRequestBuilder) super.error(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown when the model is null; no load starts in that case.
        return (GlideRequestBuilder) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        // Sets bytes per pixel: a 100 by 100 bitmap takes 20,000 bytes as RGB_565 and 40,000 bytes
        // as ARGB_8888.
        return (GlideRequestBuilder) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
        // Time in microseconds: frame(2000000) picks the frame near two seconds into a video.
        return (GlideRequestBuilder) super.frame(frameTimeMicros);
    }

    /**
     * Builds the File-typed request that copies this builder's state. It then applies the base
     * class's preset options DOWNLOAD_ONLY_OPTIONS, so the result keeps this subclass type rather than the base one.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // apply resolves to the override above, so the result is already GlideRequestBuilder<File>
        // and needs no cast.
        return new GlideRequestBuilder<>(File.class, this).apply(com.bumptech.glide.RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Clears the listeners added earlier with addListener and keeps only requestListener.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Bitmap and Drawable models get no disk caching unless the chain sets a strategy itself.
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // The id may name a raw or a drawable resource, as the annotations allow.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Models such as ApplicationInfo take this overload, and Glide's registry picks a loader
        // by the model's class.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        // Unless the chain sets them itself, byte array models skip both the memory cache and the
        // disk cache.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> lock() {
        // No @CheckResult, because this changes the builder in place: after lock, further option
        // changes throw unless autoClone() is called.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isDefault) {
        // Passing true makes a load fail when nothing is cached, rather than fetching the data.
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(isDefault);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Called only by GlideRequests.as, which binds the new builder to that request manager and
        // its context.
        super(glide, requestManager, transcodeClass, context);
    }
}
