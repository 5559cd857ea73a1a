/*
 * Binds the fragment_sensor layout. Its ConstraintLayout root must hold a ProgressBar, a count
 * text, a RecyclerView list and a MaterialCardView. Both inflate overloads end in bind, which
 * looks the four children up in a fixed order and stops at the first one it cannot find, throwing
 * a NullPointerException that carries that view's resource name. The loadingBar field is filled
 * from R.id.loading.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class SensorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Comes from R.id.loading, not from an id named after the field.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView sensorCount;

  @NonNull
  public final RecyclerView sensorList;

  @NonNull
  public final MaterialCardView sensorsInfo;

  private SensorFragmentBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView sensorCount, @NonNull RecyclerView sensorList,
      @NonNull MaterialCardView sensorsInfo) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.sensorCount = sensorCount;
    this.sensorList = sensorList;
    this.sensorsInfo = sensorsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SensorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only when asked to. A parent
    // given without attachToParent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id always holds the most recently searched id, so after a break it names the missing view.
    // For example, a missing sensor_list leaves R.id.sensor_list in id, and sensors_info is never
    // searched for.
    missingId: {
      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.sensor_count;
      AppCompatTextView sensorCount = ViewBindings.findChildViewById(rootView, id);
      if (sensorCount == null) {
        break missingId;
      }

      id = R.id.sensor_list;
      // The assignment needs the view under sensor_list to be a RecyclerView, or it throws
      // ClassCastException even though the id exists.
      RecyclerView sensorList = ViewBindings.findChildViewById(rootView, id);
      if (sensorList == null) {
        break missingId;
      }

      id = R.id.sensors_info;
      MaterialCardView sensorsInfo = ViewBindings.findChildViewById(rootView, id);
      if (sensorsInfo == null) {
        break missingId;
      }

      // Runs only when every lookup has returned a view. The root cast to ConstraintLayout fails
      // for a layout whose root is of another type.
      return new SensorFragmentBinding((ConstraintLayout) rootView, loadingBar, sensorCount,
          sensorList, sensorsInfo);
    }
    // Resolves the failing id to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
