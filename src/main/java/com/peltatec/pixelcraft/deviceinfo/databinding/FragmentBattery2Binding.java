/*
 * Holds typed references to the seven named child views of the fragment_battery2 layout under a
 * ConstraintLayout root, among them an MPAndroidChart LineChart. Both inflate overloads build the
 * view from that layout and hand it to bind, and bind can also wrap a view inflated elsewhere.
 * bind looks the children up in the order the fields are declared, stops at the first id that is
 * absent and throws with its name. Otherwise it returns a holder whose public fields are all
 * non-null.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBattery2Binding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. The other fields are public final and
   * are assigned once, in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView battery;

  @NonNull
  public final TextView batteryCurrent;

  @NonNull
  public final FrameLayout batteryCurrentContainer;

  @NonNull
  public final LinearLayoutCompat batteryHeader;

  @NonNull
  public final LineChart chartBattery;

  @NonNull
  public final AppCompatTextView currentBatteryValue;

  @NonNull
  public final LinearLayoutCompat dynamicContainer;

  private FragmentBattery2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView battery, @NonNull TextView batteryCurrent,
      @NonNull FrameLayout batteryCurrentContainer, @NonNull LinearLayoutCompat batteryHeader,
      @NonNull LineChart chartBattery, @NonNull AppCompatTextView currentBatteryValue,
      @NonNull LinearLayoutCompat dynamicContainer) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryCurrent = batteryCurrent;
    this.batteryCurrentContainer = batteryCurrentContainer;
    this.batteryHeader = batteryHeader;
    this.chartBattery = chartBattery;
    this.currentBatteryValue = currentBatteryValue;
    this.dynamicContainer = dynamicContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattery2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent-derived
    // layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding root itself, so the view is added at most once,
    // by the addView below. That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_battery2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById on rootView, so each id must belong to a
   * view below rootView in its own subtree; rootView itself does not count as a match.
   */
  @NonNull
  public static FragmentBattery2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.battery;
      MaterialCardView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_current;
      TextView batteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrent == null) {
        break missingId;
      }

      id = R.id.battery_current_container;
      FrameLayout batteryCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrentContainer == null) {
        break missingId;
      }

      id = R.id.battery_header;
      LinearLayoutCompat batteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (batteryHeader == null) {
        break missingId;
      }

      id = R.id.chart_battery;
      // The result is assigned to a LineChart. A layout whose chart_battery is some other view
      // type therefore throws ClassCastException here, not the missing-view exception.
      LineChart chartBattery = ViewBindings.findChildViewById(rootView, id);
      if (chartBattery == null) {
        break missingId;
      }

      id = R.id.current_battery_value;
      AppCompatTextView currentBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (currentBatteryValue == null) {
        break missingId;
      }

      id = R.id.dynamic_container;
      LinearLayoutCompat dynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must also be a ConstraintLayout for
      // this cast to pass.
      return new FragmentBattery2Binding((ConstraintLayout) rootView, battery, batteryCurrent,
          batteryCurrentContainer, batteryHeader, chartBattery, currentBatteryValue,
          dynamicContainer);
    }
    // Example: if only current_battery_value is absent, the first five lookups pass, id is left at
    // current_battery_value when the block exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
