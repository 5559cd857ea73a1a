/*
 * Binds the gps_sky_cn0_indicator_card layout, a RelativeLayout root that contains two included
 * layouts: a signal title and a signal meter. Instead of raw views, it exposes a nested binding
 * for each include. Each nested binding is built by passing the found include root to that
 * layout's own bind method.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class GpsSkyCn0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the view with ID gps_sky_signal_title_id.
   */
  @NonNull
  public final GpsSkySignalTitleBinding gpsSkySignalTitle;

  /**
   * Taken from the view with ID sky_legend_cn0_include; the field name differs from the ID.
   */
  @NonNull
  public final GpsSkySignalMeterBinding skyLegendCn0;

  private GpsSkyCn0Binding(@NonNull RelativeLayout rootView,
      @NonNull GpsSkySignalTitleBinding gpsSkySignalTitle,
      @NonNull GpsSkySignalMeterBinding skyLegendCn0) {
    this.rootView = rootView;
    this.gpsSkySignalTitle = gpsSkySignalTitle;
    this.skyLegendCn0 = skyLegendCn0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSkyCn0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSkyCn0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gps_sky_cn0_indicator_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSkyCn0Binding bind(@NonNull View rootView) {
    // Holds the ID under lookup; a break leaves it on the missing include so the message names it.
    int id;
    missingId: {
      id = R.id.gps_sky_signal_title_id;
      View gpsSkySignalTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsSkySignalTitle == null) {
        break missingId;
      }
      // Built before the second include is looked up, so this nested bind runs even when
      // sky_legend_cn0_include later turns out to be missing.
      GpsSkySignalTitleBinding binding_gpsSkySignalTitle = GpsSkySignalTitleBinding.bind(gpsSkySignalTitle);

      id = R.id.sky_legend_cn0_include;
      View skyLegendCn0 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCn0 == null) {
        break missingId;
      }
      GpsSkySignalMeterBinding binding_skyLegendCn0 = GpsSkySignalMeterBinding.bind(skyLegendCn0);

      // The RelativeLayout cast happens only once both nested bindings exist.
      return new GpsSkyCn0Binding((RelativeLayout) rootView, binding_gpsSkySignalTitle,
          binding_skyLegendCn0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
