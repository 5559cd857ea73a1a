/*
 * Binds the activity_oneshot_regularclean screen: a ConstraintLayout root holding an app bar, a
 * toolbar, a file list, an empty-state text, a loading bar and a one-shot button. inflate only
 * builds the view tree and attaches it on request. All lookup and validation happen in bind, which
 * resolves the six ids in a fixed order and creates the binding only after every view is found. A
 * missing view raises a NullPointerException naming the first absent id. The constructor is
 * private, so every instance comes from bind with six non-null views.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class OneShotCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton oneShot;

  @NonNull
  public final MaterialToolbar toolbar;

  private OneShotCleanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView fileList,
      @NonNull ProgressBar loading, @NonNull MaterialButton oneShot,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.empty = empty;
    this.fileList = fileList;
    this.loading = loading;
    this.oneShot = oneShot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneShotCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneShotCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so that bind always receives the inflated layout root; inflate
    // with attach true would return parent instead. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_oneshot_regularclean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneShotCleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.one_shot;
      MaterialButton oneShot = ViewBindings.findChildViewById(rootView, id);
      if (oneShot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed; the cast assumes the inflated
      // root is a ConstraintLayout.
      return new OneShotCleanBinding((ConstraintLayout) rootView, appbar, empty, fileList, loading,
          oneShot, toolbar);
    }
    // Example: in a layout without one_shot, appbar, empty, file_list and loading are found first,
    // then the exception reports the one_shot resource name, and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
