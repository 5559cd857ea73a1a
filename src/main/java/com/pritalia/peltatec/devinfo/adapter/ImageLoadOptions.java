/*
 * Extends Glide's RequestOptions so that every builder call yields an ImageLoadOptions instead of
 * the base type, whether it comes from a static helper, a shared preset or a chained method. Each
 * static with... helper allocates a new instance and applies one setting through the matching
 * override. The six preset getters each keep one instance in a static field, built on first use
 * and marked with autoClone. Each override only forwards to the superclass and casts the result
 * back, so chains can mix helpers, presets and overrides without losing the subtype.
 */
package com.pritalia.peltatec.devinfo.adapter;

import android.content.res.Resources.Theme;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return this type; the static helpers create
 * fresh options, and the shared presets below are created on first use and then reused.
 */
public final class ImageLoadOptions extends RequestOptions implements Cloneable {
    /**
     * Backing fields for the preset getters further down; each stays null until its getter first
     * runs and then holds that getter's single instance for the life of the class.
     */
    private static ImageLoadOptions centerCropOptions;
    private static ImageLoadOptions centerInsideOptions;
    private static ImageLoadOptions fitCenterOptions;
    private static ImageLoadOptions dontTransformOptions;
    private static ImageLoadOptions circleCropOptions;
    private static ImageLoadOptions dontAnimateOptions;

    /**
     * Empty constructor; a new instance starts from the superclass defaults, which the static
     * helpers and preset getters then change with one builder call.
     */
    public ImageLoadOptions() {
    }

    /**
     * Unlike the presets, each static helper returns a new instance, so the caller may keep
     * changing it. The multiplier scales the target size, so 0.5 on a 400x300 target requests a
     * 200x150 image.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withSizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return (new ImageLoadOptions()).sizeMultiplier(sizeMultiplier);
    }

    /**
     * The generic T ties the value's type to the option's type, so a mismatched pair fails to
     * compile rather than at load time.
     */
    @CheckResult
    @NonNull
    public static <T> ImageLoadOptions withOptionValue(@NonNull Option<T> option, @NonNull T value) {
        return (new ImageLoadOptions()).set(option, value);
    }

    /**
     * Sets the class the load should decode to; the result still needs a request that can produce
     * that class.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (new ImageLoadOptions()).decode(resourceClass);
    }

    /**
     * Forwards the strategy to the diskCacheStrategy override, which decides what the disk cache
     * stores and reads for this load.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (new ImageLoadOptions()).diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withPriority(@NonNull Priority priority) {
        return (new ImageLoadOptions()).priority(priority);
    }

    /**
     * Resource and Drawable variants of placeholder, and of error below, are overloads of one
     * name; the int overload takes a resource id, and the Drawable overload accepts null.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withPlaceholderResource(@DrawableRes int value) {
        return (new ImageLoadOptions()).placeholder(value);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withPlaceholderDrawable(@Nullable Drawable value) {
        return (new ImageLoadOptions()).placeholder(value);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withErrorResource(@DrawableRes int value) {
        return (new ImageLoadOptions()).error(value);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withErrorDrawable(@Nullable Drawable value) {
        return (new ImageLoadOptions()).error(value);
    }

    /**
     * Fixes the decoded size instead of taking it from the target view, for example 300 by 200
     * pixels.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withOverrideSize(int width, int height) {
        return (new ImageLoadOptions()).override(width, height);
    }

    /**
     * Uses the single value for both sides, so withOverrideDimension(200) matches
     * withOverrideSize(200, 200).
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withOverrideDimension(int dimen) {
        return (new ImageLoadOptions()).override(dimen);
    }

    /**
     * Passing true makes the load bypass the memory cache; the disk cache is governed separately
     * by withDiskCacheStrategy.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withSkipMemoryCache(boolean shouldSkip) {
        return (new ImageLoadOptions()).skipMemoryCache(shouldSkip);
    }

    /**
     * The value is in milliseconds and the annotation permits 0 and up, so 2500 means two and a
     * half seconds.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withTimeout(@IntRange(from = 0L) int timeoutMs) {
        return (new ImageLoadOptions()).timeout(timeoutMs);
    }

    /**
     * Applies one bitmap transformation through the transform override, replacing any crop or fit
     * mode on the fresh instance.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withBitmapTransform(@NonNull Transformation<Bitmap> transform) {
        return (new ImageLoadOptions()).transform(transform);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return (new ImageLoadOptions()).format(format);
    }

    /**
     * Time is in microseconds, so 1000000 selects the frame one second into a video source.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withFrameTime(@IntRange(from = 0L) long frameTimeMicros) {
        return (new ImageLoadOptions()).frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (new ImageLoadOptions()).downsample(strategy);
    }

    /**
     * Format and quality apply when a bitmap is encoded, for instance for the disk cache; quality
     * ranges from 0 to 100 as the annotation states.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withCompressFormat(@NonNull CompressFormat format) {
        return (new ImageLoadOptions()).encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions withCompressionQuality(@IntRange(from = 0L,to = 100L) int quality) {
        return (new ImageLoadOptions()).encodeQuality(quality);
    }

    /**
     * Despite the helper's name, the key goes to signature, so loads that differ only in this key
     * get separate cache entries.
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions withOption(@NonNull Key key) {
        return (new ImageLoadOptions()).signature(key);
    }

    /**
     * Each preset getter builds its instance on the first call and returns that same stored
     * instance on every later call; the preset getters differ only in which base method they call
     * before autoClone().
     */
    @CheckResult
    @NonNull
    public static ImageLoadOptions fitCenterOptions() {
        if(fitCenterOptions == null) {
            // The trailing autoClone() is applied to every preset before it is stored, so every caller
            // receives the same instance; a caller that wants to change a preset should call
            // clone() first and change the copy.
            fitCenterOptions = (new ImageLoadOptions()).fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions centerCropOptions() {
        // Same build-once pattern as fitCenterOptions above, with centerCrop as the base call.
        if(centerCropOptions == null) {
            centerCropOptions = (new ImageLoadOptions()).centerCrop().autoClone();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions centerInsideOptions() {
        if(centerInsideOptions == null) {
            centerInsideOptions = (new ImageLoadOptions()).centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions circleCropOptions() {
        // Circle crop also crops to the target bounds before masking, unlike the fit and inside
        // presets.
        if(circleCropOptions == null) {
            circleCropOptions = (new ImageLoadOptions()).circleCrop().autoClone();
        }

        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions dontTransformOptions() {
        if(dontTransformOptions == null) {
            // dontTransform clears any transformation, so a chain starting from this preset
            // applies no crop or fit until one is added.
            dontTransformOptions = (new ImageLoadOptions()).dontTransform().autoClone();
        }

        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static ImageLoadOptions dontAnimateOptions() {
        if(dontAnimateOptions == null) {
            dontAnimateOptions = (new ImageLoadOptions()).dontAnimate().autoClone();
        }

        return dontAnimateOptions;
    }

    /**
     * Every override from here on follows one pattern: call the superclass and cast back. The cast
     * holds because the superclass returns this object or a clone, and a clone keeps the runtime
     * class ImageLoadOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions useAnimationPool(boolean value) {
        return (ImageLoadOptions)super.useAnimationPool(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (ImageLoadOptions)super.useUnlimitedSourceGeneratorsPool(value);
    }

    /**
     * Merges the settings of another options object into this one; values set in the argument
     * override this object's values.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageLoadOptions)super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions priority(@NonNull Priority priority) {
        return (ImageLoadOptions)super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageLoadOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageLoadOptions)super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions signature(@NonNull Key key) {
        return (ImageLoadOptions)super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions centerCrop() {
        return (ImageLoadOptions)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions centerInside() {
        return (ImageLoadOptions)super.centerInside();
    }

    /**
     * Besides marking the options, autoClone locks them, which is why the presets can be stored
     * and handed out.
     */
    @Override
    @NonNull
    public ImageLoadOptions autoClone() {
        return (ImageLoadOptions)super.autoClone();
    }

    @Override
    @CheckResult
    public ImageLoadOptions clone() {
        return (ImageLoadOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions timeout(@IntRange(from = 0L) int timeoutMs) {
        return (ImageLoadOptions)super.timeout(timeoutMs);
    }

    /**
     * Replaces earlier transformations with this single one; the varargs overload below combines
     * several.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions transform(@NonNull Transformation<Bitmap> transform) {
        return (ImageLoadOptions)super.transform(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageLoadOptions)super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageLoadOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Pairs with onlyRetrieveFromCache below: one skips the memory cache, the other forbids any
     * source fetch.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageLoadOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions disallowHardwareConfig() {
        return (ImageLoadOptions)super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions dontAnimate() {
        return (ImageLoadOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions dontTransform() {
        return (ImageLoadOptions)super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions circleCrop() {
        return (ImageLoadOptions)super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
        return (ImageLoadOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions fitCenter() {
        return (ImageLoadOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions error(@DrawableRes int resourceId) {
        return (ImageLoadOptions)super.error(resourceId);
    }

    /**
     * The drawable received here is passed to super.error, so it becomes the image shown when the
     * load fails, whatever the parameter is called.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions error(@Nullable Drawable placeholderDrawable) {
        return (ImageLoadOptions)super.error(placeholderDrawable);
    }

    /**
     * A fallback shows when the model itself is null, whereas error covers a failed load.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions fallback(@DrawableRes int resourceId) {
        return (ImageLoadOptions)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (ImageLoadOptions)super.fallback(fallbackDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions placeholder(@DrawableRes int resourceId) {
        return (ImageLoadOptions)super.placeholder(resourceId);
    }

    /**
     * The drawable received here is passed to super.placeholder, so it is shown while loading,
     * regardless of the parameter's name.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions placeholder(@Nullable Drawable errorDrawable) {
        return (ImageLoadOptions)super.placeholder(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions theme(@Nullable Theme theme) {
        return (ImageLoadOptions)super.theme(theme);
    }

    /**
     * After lock, further changes are refused unless autoClone was set, so lock marks the end of
     * building.
     */
    @Override
    @NonNull
    public ImageLoadOptions lock() {
        return (ImageLoadOptions)super.lock();
    }

    /**
     * The optional variants apply their transformation only to resource types that have a
     * registered transformation, rather than failing on others.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions optionalCenterCrop() {
        return (ImageLoadOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions optionalCenterInside() {
        return (ImageLoadOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions optionalCircleCrop() {
        return (ImageLoadOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions optionalFitCenter() {
        return (ImageLoadOptions)super.optionalFitCenter();
    }

    /**
     * With true the request is served only from caches; a cache miss ends as a failed load without
     * fetching from the source.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions onlyRetrieveFromCache(boolean isCacheable) {
        return (ImageLoadOptions)super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageLoadOptions transform(@NonNull Transformation<Bitmap>... transforms) {
        return (ImageLoadOptions)super.transform(transforms);
    }

    /**
     * Kept only to satisfy the deprecated superclass method; it forwards to super.transforms
     * unchanged.
     */
    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageLoadOptions transforms(@NonNull Transformation<Bitmap>... transforms) {
        return (ImageLoadOptions)super.transforms(transforms);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageLoadOptions)super.optionalTransform(transformation);
    }

    /**
     * Binds a transformation to one resource class, so it applies only when the decoded resource
     * has that class.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageLoadOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transform) {
        return (ImageLoadOptions)super.transform(resourceClass, transform);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageLoadOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageLoadOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions override(int size) {
        return (ImageLoadOptions)super.override(size);
    }

    /**
     * Width and height are pixels; the superclass also accepts its original-size marker.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions override(int width, int height) {
        return (ImageLoadOptions)super.override(width, height);
    }

    /**
     * Quality 0 gives the smallest output and 100 the highest fidelity; the annotation limits the
     * range to those bounds.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions encodeQuality(@IntRange(from = 0L,to = 100L) int value) {
        return (ImageLoadOptions)super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions encodeFormat(@NonNull CompressFormat compressFormat) {
        return (ImageLoadOptions)super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (ImageLoadOptions)super.frame(frameTimeMicros);
    }

    /**
     * The downsample strategy chooses how a large source is reduced toward the requested size
     * during decoding.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageLoadOptions)super.downsample(strategy);
    }

    /**
     * DecodeFormat picks the bitmap configuration to prefer, trading memory per pixel against
     * color depth.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageLoadOptions format(@NonNull DecodeFormat format) {
        return (ImageLoadOptions)super.format(format);
    }
}
