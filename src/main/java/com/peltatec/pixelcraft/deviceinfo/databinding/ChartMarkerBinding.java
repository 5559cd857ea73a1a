/*
 * Binds the view_chart_marker layout, whose RelativeLayout root holds one required TextView with
 * id tvContent. The root appears twice, as getRoot and as the public layout field, and both
 * references point to the same view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView content;

  private ChartMarkerBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layout,
      @NonNull TextView content) {
    this.root = root;
    this.layout = layout;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached at most once, by the explicit addView, and then bound like any other
    // view.
    View root = inflater.inflate(R.layout.view_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerBinding bind(@NonNull View rootView) {
    // The root layout is exposed both as the root and as a named view.
    RelativeLayout layout = (RelativeLayout) rootView;

    // Only one child is required here, so the lookup fails at once instead of using the
    // labeled-block pattern the other bindings use.
    TextView content = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (content == null) {
      // The message carries the resource name of tvContent. A root that is not a RelativeLayout
      // never gets this far, because the cast just above it throws first.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvContent)));
    }

    // The same rootView is passed twice, once as the root and once as layout.
    return new ChartMarkerBinding((RelativeLayout) rootView, layout, content);
  }
}
