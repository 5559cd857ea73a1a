/*
 * Binds the dialog_app_list layout: a RelativeLayout holding a progress bar, an empty-state text
 * and a RecyclerView. Both inflate methods funnel into bind. bind finds the three children by id
 * in a fixed order, then either returns a binding holding all of them or throws naming the first
 * one it could not find.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for dialog_app_list.xml
 */
public final class DialogAppListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;

    private DialogAppListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ProgressBar loading,
            @NonNull TextView emptyText,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.loading = loading;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the root is attached by addView only when asked. parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppListBinding bind(@NonNull View rootView) {
        int id;

        // id is updated before each lookup, so after a break it names the missing view. For
        // example, if only recycler_view_applications is absent, the first two lookups succeed and
        // the error names that id.
        missingId: {
            // 1. R.id.list_view_progress_bar -> loading (ProgressBar)
            id = R.id.list_view_progress_bar;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // 2. R.id.nothing_to_show -> emptyText (TextView)
            id = R.id.nothing_to_show;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // 3. R.id.recycler_view_applications -> recyclerView (RecyclerView)
            id = R.id.recycler_view_applications;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last. A root of another type gets past all three
            // lookups and then throws ClassCastException.
            return new DialogAppListBinding((RelativeLayout) rootView, loading, emptyText, recyclerView);
        }
        // Reachable only by break, since the block ends with a return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
