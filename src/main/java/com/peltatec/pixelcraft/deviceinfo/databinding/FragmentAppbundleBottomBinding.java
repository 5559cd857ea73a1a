/*
 * Binds fragment_appbundle_bottom, a ConstraintLayout root with a LinearLayoutCompat menu
 * container and a RecyclerView named list. The inflate overloads create the view tree and pass it
 * to bind. bind looks up both children, casts the root and returns the binding, or throws naming
 * the first missing id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_appbundle_bottom.xml
 */
public final class FragmentAppbundleBottomBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomMenuContainer;

    @NonNull
    public final RecyclerView list;

    private FragmentAppbundleBottomBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomMenuContainer,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.bottomMenuContainer = bottomMenuContainer;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds the root to parent afterwards when attachToParent is true; parent
     * must then be non-null. parent is passed to the inflater even when not attaching, so it can
     * supply the root's layout params.
     */
    @NonNull
    public static FragmentAppbundleBottomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_appbundle_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppbundleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppbundleBottomBinding bind(@NonNull View rootView) {
        int id;

        // Lookups stop at the first miss. If bottom_menu_container is absent, list is never
        // searched and the error names bottom_menu_container.
        missingId: {
            // 1. R.id.bottom_menu_container -> bottomMenuContainer (LinearLayoutCompat)
            id = R.id.bottom_menu_container;
            LinearLayoutCompat bottomMenuContainer =
                    (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuContainer == null) {
                break missingId;
            }

            // 2. R.id.list -> list (RecyclerView)
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentAppbundleBottomBinding(
                    (ConstraintLayout) rootView, bottomMenuContainer, list
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
