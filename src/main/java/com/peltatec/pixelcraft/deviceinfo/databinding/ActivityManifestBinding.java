/*
 * Binds the activity_manifest layout: a LinearLayout root holding an app bar, a toolbar, a
 * coordinator, a progress bar and a HighlightJsView. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both routes end in bind,
 * which looks up each child by id and builds the binding only when all five are found.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.pddstudio.highlightjs.HighlightJsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for activity_manifest.xml
 */
public final class ActivityManifestBinding implements ViewBinding {

    /**
     * Exposed through getRoot with its LinearLayout type. bind casts the root to that type, so the
     * layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final HighlightJsView codeView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityManifestBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar loading,
            @NonNull HighlightJsView codeView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.loading = loading;
        this.codeView = codeView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManifestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManifestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach; the root is added by hand below. parent is still
        // passed so it can supply the root's layout params. With attachToParent true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_manifest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManifestBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup stores its id before searching. A missing view therefore leaves the labeled
        // block with id naming that view. Lookups run in a fixed order and stop at the first miss.
        missingId: {
            // R.id.appbar -> appBar (AppBarLayout)
            id = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // R.id.code_coordinator -> coordinator (CoordinatorLayout)
            id = R.id.code_coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            // R.id.code_loading -> loading (ProgressBar)
            id = R.id.code_loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // R.id.code_view -> codeView (HighlightJsView)
            id = R.id.code_view;
            HighlightJsView codeView = (HighlightJsView) ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            // R.id.toolbar -> toolbar (Toolbar)
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root that is not a
            // LinearLayout then fails with a ClassCastException rather than the missing-view
            // error.
            return new ActivityManifestBinding(
                    (LinearLayout) rootView, appBar, coordinator, loading, codeView, toolbar
            );
        }
        // Reached only through break. For example, if code_loading is absent but appbar and
        // code_coordinator were found, id holds R.id.code_loading and the message ends with that
        // resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
