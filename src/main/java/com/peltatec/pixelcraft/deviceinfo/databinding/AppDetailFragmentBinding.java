/*
 * Holds typed references to the error text, loading bar, pager and tabs of the fragment_app_detail
 * layout, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree from that layout and pass it to bind. bind finds each required child by id and builds the
 * holder through the private constructor, so an instance can only be obtained that way. All
 * references are final and set once, and getRoot returns the CoordinatorLayout that was bound.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppDetailFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final CoordinatorLayout root;

  @androidx.annotation.NonNull
  public final TextView errorText;

  @androidx.annotation.NonNull
  public final ProgressBar loadingBar;

  @androidx.annotation.NonNull
  public final ViewPager pager;

  @androidx.annotation.NonNull
  public final TabLayout tabs;

  private AppDetailFragmentBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull CoordinatorLayout root, @androidx.annotation.NonNull TextView errorText,
      @androidx.annotation.NonNull ProgressBar loadingBar, @androidx.annotation.NonNull ViewPager pager,
      @androidx.annotation.NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.root = root;
    this.errorText = errorText;
    this.loadingBar = loadingBar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppDetailFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root for bind, not the
    // parent. parent only supplies layout params, and attaching is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppDetailFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException instead of the missing-id message.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Lookups stop at the first miss: if both item_detail_loading and pager are absent,
      // only item_detail_loading is named.
      id = R.id.item_detail_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.item_detail_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new AppDetailFragmentBinding((CoordinatorLayout) rootView, root, errorText, loadingBar, pager,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
