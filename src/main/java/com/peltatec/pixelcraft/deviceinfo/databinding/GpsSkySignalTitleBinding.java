package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A view Bindings class for the view referenced by the gps_sky_signal_title.xml layout file.
 */
public final class GpsSkySignalTitleBinding implements ViewBinding {
  /**
   * The root LinearLayout also serves as the legend container, so both fields refer to the same
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cn0AvgText;

  @NonNull
  public final TextView cn0TitleText;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView cn0UnitsText;

  private GpsSkySignalTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cn0AvgText,
      @NonNull TextView cn0TitleText, @NonNull LinearLayout legendContainer,
      @NonNull TextView cn0UnitsText) {
    this.rootView = rootView;
    this.cn0AvgText = cn0AvgText;
    this.cn0TitleText = cn0TitleText;
    this.legendContainer = legendContainer;
    this.cn0UnitsText = cn0UnitsText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater.
   *
   * @param layoutInflater A layoutInflater used to inflate the view.
   * @return A new GpsSkySignalTitleBinding from the given layoutInflater.
   */
  @NonNull
  public static GpsSkySignalTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   *
   * @param layoutInflater A LayoutInflater used to inflate the view.
   * @param parent Optional parent ViewGroup to attach this view to.
   * @param attachToParent Whether or not the inflated layout will be attached to the parent.
   * @return A new GpsSkySignalTitleBinding from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   */
  @NonNull
  public static GpsSkySignalTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.gps_sky_signal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view and returns an associated GpsSkySignalTitleBinding.
   *
   * @param root The view to bind.
   * @return An GpsSkySignalTitleBinding instance for the given view.
   */
  @NonNull
  public static GpsSkySignalTitleBinding bind(@NonNull View root) {
    int id;
    // Lookups stop at the first missing id, which is the one named in the exception.
    missingId: {
      id = R.id.sky_legend_cn0_avg;
      TextView cn0AvgText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cn0AvgText == null) {
        break missingId;
      }

      id = R.id.sky_legend_cn0_title;
      TextView cn0TitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cn0TitleText == null) {
        break missingId;
      }

      // No lookup for the container: it is the root itself, so it can never be missing.
      LinearLayout legendContainer = (LinearLayout) root;

      id = R.id.sky_legend_cn0_units;
      TextView cn0UnitsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cn0UnitsText == null) {
        break missingId;
      }

      return new GpsSkySignalTitleBinding((LinearLayout) root, cn0AvgText, cn0TitleText,
          legendContainer, cn0UnitsText);
    }
    // id is left at whichever lookup failed, so its resource name points at the view that must be
    // added to the layout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
