/*
 * Binds the fragment_permission_app_list layout: a RelativeLayout root with a progress bar, a
 * nothing-to-show text and an app list RecyclerView. inflate creates the tree and bind checks the
 * three children by id. bind throws a NullPointerException with the missing view's resource name
 * if any child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class PermissionAppListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found through the id list_view_progress_bar, which differs from the field name.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nothingToShow;
    /**
     * Found through the id recycler_view_app_list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private PermissionAppListBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView nothingToShow,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.nothingToShow = nothingToShow;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true it is added to parent afterwards, which then
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_permission_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static PermissionAppListBinding bind(@NonNull View rootView) {
        // Keeps the id being checked so the thrown message names the first missing view; for
        // example, nothing_to_show if the progress bar exists but that text does not.
        int id;
        // A missing required view leaves this block and its id is reported below.
        missingId: {
            id = R.id.list_view_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.nothing_to_show;
            TextView nothingToShow = ViewBindings.findChildViewById(rootView, id);
            if (nothingToShow == null) {
                break missingId;
            }
            id = R.id.recycler_view_app_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PermissionAppListBinding((RelativeLayout) rootView, progressBar,
                    nothingToShow, recyclerView);
        }
        // Only reached through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
