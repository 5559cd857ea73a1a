/*
 * Wraps the fragment_apps layout, keeping its ConstraintLayout root and six required child views
 * as fields so callers skip findViewById. inflate builds the view tree, attaches it to a parent
 * only on request and hands the tree to bind. bind looks up each child id in a fixed order and
 * constructs the object only when all six are found; otherwise it throws a NullPointerException
 * that names the first missing id. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

public final class AppsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView appCount;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Spinner spinnerAppType;

  private AppsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatTextView appCount,
      @NonNull RecyclerView appList, @NonNull RelativeLayout header, @NonNull ProgressBar loading,
      @NonNull Spinner spinnerAppType) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appCount = appCount;
    this.appList = appList;
    this.header = header;
    this.loading = loading;
    this.spinnerAppType = spinnerAppType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, because inflate with
    // attach true would return parent instead. parent still supplies layout params, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.app_count;
      AppCompatTextView appCount = ViewBindings.findChildViewById(rootView, id);
      if (appCount == null) {
        break missingId;
      }

      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.spinnerAppType;
      Spinner spinnerAppType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAppType == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new AppsFragmentBinding((ConstraintLayout) rootView, actionButton, appCount, appList,
          header, loading, spinnerAppType);
    }
    // id still holds the lookup that failed. For example, if action_button, app_count and app_list
    // are found but header is absent, the message ends with the resource name for R.id.header in
    // the package:type/entry form that getResourceName returns, and loading and spinnerAppType are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
