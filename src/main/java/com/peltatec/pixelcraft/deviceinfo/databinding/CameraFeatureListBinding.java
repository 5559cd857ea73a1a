/*
 * Wraps a two-text-view row, a feature name and its value, in a typed holder so callers reach both
 * views without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds both children by id, and if one is absent it throws with that id's resource
 * name; otherwise it casts the root to LinearLayoutCompat.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class CameraFeatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtFeatureName;

  @NonNull
  public final TextView txtFeatureValue;

  private CameraFeatureListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txtFeatureName, @NonNull TextView txtFeatureValue) {
    this.rootView = rootView;
    this.txtFeatureName = txtFeatureName;
    this.txtFeatureValue = txtFeatureValue;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root, while the check below handles insertion; parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.camera_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFeatureListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view; for
    // example, with txtFeatureName present but txtFeatureValue absent, the message names
    // txtFeatureValue.
    missingId: {
      TextView featureName;
      id = R.id.txtFeatureName;
      featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      TextView featureValue;
      id = R.id.txtFeatureValue;
      featureValue = ViewBindings.findChildViewById(rootView, id);
      if (featureValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new CameraFeatureListBinding((LinearLayoutCompat) rootView, featureName,
          featureValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
