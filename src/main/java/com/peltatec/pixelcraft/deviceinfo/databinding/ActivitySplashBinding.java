/*
 * Inflates the splash layout or wraps an existing one, and looks up five child views by id so
 * callers reach them as final fields beside a ConstraintLayout root. Both inflate overloads end in
 * bind, which fails fast on the first id it cannot find, so a binding that exists holds only
 * non-null views.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatTextView gpuSupport;

  @NonNull
  public final CardView icon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatTextView txtAppName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull AppCompatTextView gpuSupport,
      @NonNull CardView icon, @NonNull ProgressBar loading,
      @NonNull AppCompatTextView txtAppName) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.gpuSupport = gpuSupport;
    this.icon = icon;
    this.loading = loading;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; the parent
    // only supplies layout params. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the view that was
    // missing; lookups stop at the first miss, so only that one is reported.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the views under rootView, so null means no descendant carries
      // this id.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.gpu_support;
      AppCompatTextView gpuSupport = ViewBindings.findChildViewById(rootView, id);
      if (gpuSupport == null) {
        break missingId;
      }

      id = R.id.icon;
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      AppCompatTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomContainer, gpuSupport,
          icon, loading, txtAppName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing ProgressBar
    // gives a message ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
