/*
 * Inflates or binds the wiget_progressbar layout, whose FrameLayout root holds one
 * CircularProgressIndicator. inflate passes the new root to bind, which either wraps both views or
 * throws, naming the missing id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator;
import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the id memory_progress, so the field name and the layout id differ.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private WidgetProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.wiget_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressbarBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.memory_progress;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new WidgetProgressbarBinding((FrameLayout) rootView, progressIndicator);
    }
    // Only this one id can be missing, so the message always ends with memory_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
