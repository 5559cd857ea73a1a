/*
 * Binds a screen layout with a ConstraintLayout root that holds an app bar, a toolbar and a
 * RecyclerView, and exposes each as a final field. bindView checks the three ids in order and
 * throws a NullPointerException naming the first one not found. The inflateLayout overloads
 * inflate screen_test and pass the root to bindView.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ScreenTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView displayList;

  @NonNull
  public final MaterialToolbar toolbar;

  private ScreenTestBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull RecyclerView displayList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.displayList = displayList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTestBinding bindView(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name it. For example, a layout missing
    // only display_list reports display_list after passing appbar.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.display_list;
      RecyclerView displayList = ViewBindings.findChildViewById(rootView, id);
      if (displayList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ScreenTestBinding((ConstraintLayout) rootView, appBar, displayList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScreenTestBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static ScreenTestBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bindView receives the screen root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View view = inflater.inflate(R.layout.screen_test, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bindView(view);
  }
}
