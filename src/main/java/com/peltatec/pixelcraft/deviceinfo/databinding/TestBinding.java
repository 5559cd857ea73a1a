/*
 * Binds the test layout, whose only view is an ArcProgress that is also its root, so rootView and
 * progressView always refer to the same object. inflate inflates detached, optionally attaches,
 * and calls bind, which does no id lookup and just casts the given view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final ArcProgress rootView;

  @NonNull
  public final ArcProgress progressView;

  private TestBinding(@NonNull ArcProgress rootView, @NonNull ArcProgress progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ArcProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" when given null, even though the parameter is marked
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ArcProgress throws ClassCastException here, since no child is
    // searched for.
    ArcProgress progressView = (ArcProgress) rootView;

    return new TestBinding((ArcProgress) rootView, progressView);
  }
}
