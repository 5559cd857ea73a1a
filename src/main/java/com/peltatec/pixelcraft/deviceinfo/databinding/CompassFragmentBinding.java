/*
 * Gives the compass screen typed access to its FrameLayout root and twelve child views. Either
 * inflate overload builds the layout and passes the root to bind. bind looks up each child by id
 * in a fixed order and creates the binding only when every one of them is found. If any is
 * missing, bind throws with the name of the first missing id, so callers can rely on every public
 * field being non-null.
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

import com.pritalia.peltatec.devinfo.widget.AccelerometerView;
import com.pritalia.peltatec.devinfo.widget.AccuracyView;
import com.pritalia.peltatec.devinfo.widget.CompassCompoundView;
import com.pritalia.peltatec.devinfo.widget.MagneticFieldView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.AdView;

public final class CompassFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, which returns this same
   * FrameLayout on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccelerometerView accelerometerView;

  @NonNull
  public final AccelerometerView accelerometerView2;

  @NonNull
  public final AccuracyView accuracyView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView btnSettings;

  @NonNull
  public final CompassCompoundView compassViewCompound;

  @NonNull
  public final MagneticFieldView magneticFieldView;

  @NonNull
  public final TextView txtAcceleration;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtAccuracyCalibration;

  @NonNull
  public final TextView txtMagnetic;

  @NonNull
  public final TextView txtOrientation;

  /**
   * Private, so an instance can only be created by bind, and only after each of its twelve lookups
   * has succeeded.
   */
  private CompassFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AccelerometerView accelerometerView, @NonNull AccelerometerView accelerometerView2,
      @NonNull AccuracyView accuracyView, @NonNull AdView adView, @NonNull TextView btnSettings,
      @NonNull CompassCompoundView compassViewCompound,
      @NonNull MagneticFieldView magneticFieldView, @NonNull TextView txtAcceleration,
      @NonNull TextView txtAccuracy, @NonNull TextView txtAccuracyCalibration,
      @NonNull TextView txtMagnetic, @NonNull TextView txtOrientation) {
    this.rootView = rootView;
    this.accelerometerView = accelerometerView;
    this.accelerometerView2 = accelerometerView2;
    this.accuracyView = accuracyView;
    this.adView = adView;
    this.btnSettings = btnSettings;
    this.compassViewCompound = compassViewCompound;
    this.magneticFieldView = magneticFieldView;
    this.txtAcceleration = txtAcceleration;
    this.txtAccuracy = txtAccuracy;
    this.txtAccuracyCalibration = txtAccuracyCalibration;
    this.txtMagnetic = txtMagnetic;
    this.txtOrientation = txtOrientation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and gets no layout params
   * from a container.
   */
  @NonNull
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the view it returns is the layout root itself and
    // not the parent. Passing parent still lets the inflater build layout params that suit that
    // parent.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child view throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CompassFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // btn_settings is absent, the first four lookups succeed and the fifth breaks with id equal to
    // R.id.btn_settings. The lookups after it are never attempted, and the message names
    // btn_settings.
    missingId: {
      id = R.id.accelerometer_view;
      AccelerometerView accelerometerView = ViewBindings.findChildViewById(rootView, id);
      if (accelerometerView == null) {
        break missingId;
      }

      id = R.id.accelerometer_view2;
      AccelerometerView accelerometerView2 = ViewBindings.findChildViewById(rootView, id);
      if (accelerometerView2 == null) {
        break missingId;
      }

      id = R.id.accuracy_view;
      AccuracyView accuracyView = ViewBindings.findChildViewById(rootView, id);
      if (accuracyView == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.compass_view_compound;
      CompassCompoundView compassViewCompound = ViewBindings.findChildViewById(rootView, id);
      if (compassViewCompound == null) {
        break missingId;
      }

      id = R.id.magnetic_field_view;
      MagneticFieldView magneticFieldView = ViewBindings.findChildViewById(rootView, id);
      if (magneticFieldView == null) {
        break missingId;
      }

      id = R.id.txt_acceleration;
      TextView txtAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceleration == null) {
        break missingId;
      }

      id = R.id.txt_accuracy;
      TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txt_accuracy_calibration;
      TextView txtAccuracyCalibration = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyCalibration == null) {
        break missingId;
      }

      id = R.id.txt_magnetic;
      TextView txtMagnetic = ViewBindings.findChildViewById(rootView, id);
      if (txtMagnetic == null) {
        break missingId;
      }

      id = R.id.txt_orientation;
      TextView txtOrientation = ViewBindings.findChildViewById(rootView, id);
      if (txtOrientation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even though every lookup has succeeded.
      return new CompassFragmentBinding((FrameLayout) rootView, accelerometerView,
          accelerometerView2, accuracyView, adView, btnSettings, compassViewCompound,
          magneticFieldView, txtAcceleration, txtAccuracy, txtAccuracyCalibration, txtMagnetic,
          txtOrientation);
    }
    // Converts the numeric id into its full resource name, so the error says which view was
    // missing and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
