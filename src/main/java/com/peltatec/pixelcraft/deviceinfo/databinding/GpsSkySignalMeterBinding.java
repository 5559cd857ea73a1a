/*
 * Binds the signal meter layout: two indicator images, a legend image and three included
 * sub-layouts, each wrapped by its own binding class. bind checks the six children in order and
 * throws a NullPointerException naming the first missing ID. When all are found, it builds the
 * instance with the root RelativeLayout stored twice, as root and rootCopy. The inflate overloads
 * create the tree and defer to bind.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class GpsSkySignalMeterBinding implements ViewBinding { @androidx.annotation.NonNull

  private final RelativeLayout root; @androidx.annotation.NonNull

  public final ImageView cn0IndicatorInView; @androidx.annotation.NonNull

  public final ImageView cn0IndicatorUsed; @androidx.annotation.NonNull

  public final Cn0TextInViewBinding cn0TextInView; @androidx.annotation.NonNull

  public final UsedValueTextBinding cn0TextUsed; @androidx.annotation.NonNull

  public final SignalMeterTicksAndTextBinding signalMeterTicks; @androidx.annotation.NonNull

  public final AppCompatImageView skyLegendCn0; @androidx.annotation.NonNull

  public final RelativeLayout rootCopy;

  private GpsSkySignalMeterBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView cn0IndicatorInView,
      @androidx.annotation.NonNull ImageView cn0IndicatorUsed,
      @androidx.annotation.NonNull Cn0TextInViewBinding cn0TextInView,
      @androidx.annotation.NonNull UsedValueTextBinding cn0TextUsed,
      @androidx.annotation.NonNull SignalMeterTicksAndTextBinding signalMeterTicks,
      @androidx.annotation.NonNull AppCompatImageView skyLegendCn0,
      @androidx.annotation.NonNull RelativeLayout rootCopy) {
    this.root = root;
    this.cn0IndicatorInView = cn0IndicatorInView;
    this.cn0IndicatorUsed = cn0IndicatorUsed;
    this.cn0TextInView = cn0TextInView;
    this.cn0TextUsed = cn0TextUsed;
    this.signalMeterTicks = signalMeterTicks;
    this.skyLegendCn0 = skyLegendCn0;
    this.rootCopy = rootCopy;
  }

  @Override @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static GpsSkySignalMeterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GpsSkySignalMeterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView instead of the inflater, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gps_sky_signal_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GpsSkySignalMeterBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Any missing child exits this block with id set to that child's ID, skipping construction.
    missingId: {
      id = R.id.cn0_indicator_in_view;
      ImageView cn0IndicatorInView = ViewBindings.findChildViewById(rootView, id);
      if (cn0IndicatorInView == null) {
        break missingId;
      }

      id = R.id.cn0_indicator_used;
      ImageView cn0IndicatorUsed = ViewBindings.findChildViewById(rootView, id);
      if (cn0IndicatorUsed == null) {
        break missingId;
      }

      id = R.id.cn0_text_in_view;
      // The included text layout is fetched as a View, then wrapped by Cn0TextInViewBinding. The
      // field stores that wrapper, not the raw view.
      View cn0TextInView = ViewBindings.findChildViewById(rootView, id);
      if (cn0TextInView == null) {
        break missingId;
      }
      Cn0TextInViewBinding cn0TextInViewBinding = Cn0TextInViewBinding.bind(cn0TextInView);

      id = R.id.cn0_text_used;
      View cn0TextUsed = ViewBindings.findChildViewById(rootView, id);
      if (cn0TextUsed == null) {
        break missingId;
      }
      // The view under cn0_text_used is wrapped by UsedValueTextBinding, so its inner views are
      // reached through cn0TextUsed with that type.
      UsedValueTextBinding usedValueTextBinding = UsedValueTextBinding.bind(cn0TextUsed);

      id = R.id.signal_meter_ticks_and_text_id;
      View signalMeterTicks = ViewBindings.findChildViewById(rootView, id);
      if (signalMeterTicks == null) {
        break missingId;
      }
      // The tick-and-label sub-layout is wrapped the same way and stored as signalMeterTicks.
      SignalMeterTicksAndTextBinding signalMeterTicksBinding = SignalMeterTicksAndTextBinding.bind(signalMeterTicks);

      id = R.id.sky_legend_cn0;
      AppCompatImageView skyLegendCn0 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCn0 == null) {
        break missingId;
      }

      // Same reference as the root passed first below; no new view is made. Changes made through
      // rootCopy show on getRoot() and the reverse.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      // The unchecked cast requires the layout's top view to be a RelativeLayout.
      return new GpsSkySignalMeterBinding((RelativeLayout) rootView, cn0IndicatorInView,
          cn0IndicatorUsed, cn0TextInViewBinding, usedValueTextBinding, signalMeterTicksBinding,
          skyLegendCn0, rootCopy);
    }
    // Names the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
