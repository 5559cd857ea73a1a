/*
 * Glide looks this class up by name and calls it while it sets itself up. Options, component
 * registration and the manifest-parsing flag all come from one AppIconGlideModule made in the
 * constructor. Glide's own hooks return an empty exclusion set and a factory that builds
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.pritalia.peltatec.devinfo.adapter.AppIconGlideModule;
import com.pritalia.peltatec.devinfo.adapter.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (no annotation processing
 * runs in this build): Glide finds this class by name, hands the registration on to
 * AppIconGlideModule and makes every request manager a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Made once in the constructor and used by each override below, so the app module sees every
     * Glide setup call.
     */
    private final AppIconGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppIconGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Caches and decode defaults are whatever AppIconGlideModule sets; nothing is added here.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module is left out of registration.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide asks this factory for each RequestManager it creates, so every manager it hands
        // out is a GlideRequests and may be cast to one.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
