/*
 * Binds the widget_thumbnail layout: a FrameLayout root holding an ArcProgress and two TextViews,
 * which bind finds by id and exposes as final fields. Both inflate overloads end in bind, so a
 * layout that lacks any of the three ids fails when the binding is built, not when a field is
 * first used.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public final class RamWidgetBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcProgress ramArc;

  @NonNull
  public final TextView ramPercent;

  @NonNull
  public final TextView ramUsage;

  private RamWidgetBinding2(@NonNull FrameLayout rootView, @NonNull ArcProgress ramArc,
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
  public static RamWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RamWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so it returns the layout root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.widget_thumbnail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RamWidgetBinding2 bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if ram_percent is missing, ram_arc is found, id is left as R.id.ram_percent
    // when the break happens, and ram_usage is never looked up.
    missingId: {
      id = R.id.ram_arc;
      ArcProgress ramArc = ViewBindings.findChildViewById(rootView, id);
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

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new RamWidgetBinding2((FrameLayout) rootView, ramArc, ramPercent, ramUsage);
    }
    // Builds a readable error from the id that failed, such as the resource name of ram_percent in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
