/*
 * Wraps the root ConstraintLayout of the activity_container layout and exposes it through the
 * ViewBinding interface; inflate builds the view tree and hands it to bind, which only checks and
 * casts the root because this layout exposes no child views.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent, while
    // any attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityContainerBinding((ConstraintLayout) rootView);
  }
}
