/*
 * Binds the ram_widget layout, a FrameLayout root with one ImageView and two TextViews, to public
 * final fields. inflate builds the tree and passes it to bind. bind either returns a binding with
 * all three views found or throws with the missing view's resource name.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class RamWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ramArc;

  @NonNull
  public final TextView ramPercent;

  @NonNull
  public final TextView ramUsage;

  private RamWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ramArc,
      @NonNull TextView ramPercent, @NonNull TextView ramUsage) {
    this.rootView = rootView;
    this.ramArc = ramArc;
    this.ramPercent = ramPercent;
    this.ramUsage = ramUsage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RamWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RamWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the widget root itself. If attachToParent is
    // true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.ram_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RamWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ram_arc;
      ImageView ramArc = ViewBindings.findChildViewById(rootView, id);
      if (ramArc == null) {
        break missingId;
      }

      id = R.id.ram_percent;
      TextView ramPercent = ViewBindings.findChildViewById(rootView, id);
      if (ramPercent == null) {
        break missingId;
      }

      id = R.id.ram_usage;
      TextView ramUsage = ViewBindings.findChildViewById(rootView, id);
      if (ramUsage == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root type throws ClassCastException.
      return new RamWidgetBinding((FrameLayout) rootView, ramArc, ramPercent, ramUsage);
    }
    // id still holds the lookup that failed, for example R.id.ram_usage when ramArc and ramPercent
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
