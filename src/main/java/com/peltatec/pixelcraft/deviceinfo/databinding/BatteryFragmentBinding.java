/*
 * Wraps the views of the fragment_battery layout in typed, final fields so callers never look them
 * up by id themselves. Both inflate overloads inflate that layout and hand its root to bind, which
 * finds the 26 required children in a fixed order inside a labeled block. The first id that cannot
 * be found ends the search, and the call fails with a NullPointerException that names the
 * resource. The private constructor only runs after every lookup has succeeded, so a built
 * instance never holds a null field.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritalia.peltatec.devinfo.widget.DevSingleItem;
import com.pritalia.peltatec.devinfo.widget.WaveView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, directly or through inflate, and the views they hold belong to
 * the inflated layout, so the binding is valid for as long as that view tree is in use.
 */
public final class BatteryFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root view to that
   * class, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from R.id.battery, not from an id named after the field. The same holds for
   * batteryCapacityItem (battery_capacity), batteryCurrentText (battery_current) and waveView
   * (waveview), which matters when renaming ids in the layout.
   */
  @NonNull
  public final MaterialCardView batteryCard;

  @NonNull
  public final DevSingleItem batteryCapacityItem;

  @NonNull
  public final TextView batteryCurrentText;

  @NonNull
  public final LinearLayoutCompat batteryHeader;

  @NonNull
  public final AppCompatTextView capacity;

  /**
   * This is the chart library's LineChart, so the layout must declare that exact class under
   * chart_battery, or the typed assignment in bind throws.
   */
  @NonNull
  public final LineChart chartBattery;

  @NonNull
  public final AppCompatTextView current;

  @NonNull
  public final AppCompatTextView currentBatteryValue;

  @NonNull
  public final LinearLayoutCompat dynamicContainer;

  @NonNull
  public final AppCompatTextView health;

  @NonNull
  public final AppCompatTextView keyCapacity;

  @NonNull
  public final AppCompatTextView keyCurrent;

  @NonNull
  public final AppCompatTextView keyHealth;

  @NonNull
  public final AppCompatTextView keyLevel;

  @NonNull
  public final AppCompatTextView keyPowerSource;

  @NonNull
  public final AppCompatTextView keyStatus;

  @NonNull
  public final AppCompatTextView keyTechnology;

  @NonNull
  public final AppCompatTextView keyTemperature;

  @NonNull
  public final AppCompatTextView keyVoltage;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final AppCompatTextView powerSource;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView technology;

  @NonNull
  public final AppCompatTextView temperature;

  @NonNull
  public final AppCompatTextView voltage;

  @NonNull
  public final WaveView waveView;

  /**
   * Stores the references as given and checks nothing, because bind only calls it after all 26
   * lookups have returned non-null views.
   */
  private BatteryFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView batteryCard, @NonNull DevSingleItem batteryCapacityItem,
      @NonNull TextView batteryCurrentText, @NonNull LinearLayoutCompat batteryHeader,
      @NonNull AppCompatTextView capacity, @NonNull LineChart chartBattery,
      @NonNull AppCompatTextView current, @NonNull AppCompatTextView currentBatteryValue,
      @NonNull LinearLayoutCompat dynamicContainer, @NonNull AppCompatTextView health,
      @NonNull AppCompatTextView keyCapacity, @NonNull AppCompatTextView keyCurrent,
      @NonNull AppCompatTextView keyHealth, @NonNull AppCompatTextView keyLevel,
      @NonNull AppCompatTextView keyPowerSource, @NonNull AppCompatTextView keyStatus,
      @NonNull AppCompatTextView keyTechnology, @NonNull AppCompatTextView keyTemperature,
      @NonNull AppCompatTextView keyVoltage, @NonNull AppCompatTextView level,
      @NonNull AppCompatTextView powerSource, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView technology, @NonNull AppCompatTextView temperature,
      @NonNull AppCompatTextView voltage, @NonNull WaveView waveView) {
    this.root = root;
    this.batteryCard = batteryCard;
    this.batteryCapacityItem = batteryCapacityItem;
    this.batteryCurrentText = batteryCurrentText;
    this.batteryHeader = batteryHeader;
    this.capacity = capacity;
    this.chartBattery = chartBattery;
    this.current = current;
    this.currentBatteryValue = currentBatteryValue;
    this.dynamicContainer = dynamicContainer;
    this.health = health;
    this.keyCapacity = keyCapacity;
    this.keyCurrent = keyCurrent;
    this.keyHealth = keyHealth;
    this.keyLevel = keyLevel;
    this.keyPowerSource = keyPowerSource;
    this.keyStatus = keyStatus;
    this.keyTechnology = keyTechnology;
    this.keyTemperature = keyTemperature;
    this.keyVoltage = keyVoltage;
    this.level = level;
    this.powerSource = powerSource;
    this.status = status;
    this.technology = technology;
    this.temperature = temperature;
    this.voltage = voltage;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * the caller must supply layout params when adding the root somewhere.
   */
  @NonNull
  public static BatteryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // done below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    if (attachToParent) {
      // Whether or not the root is attached, it is still bound below and the same binding is
      // returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any failed lookup raises NullPointerException rather than returning null. An id that exists
   * but names a view of another class raises ClassCastException at the typed assignment instead.
   */
  @NonNull
  public static BatteryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Every lookup writes its id to id before searching, so a break leaves the id of the failing
    // view there. For example, if chart_battery is missing, id holds R.id.chart_battery and none
    // of the later lookups run.
    missingId: {
      id = R.id.battery;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches, which is the only case that triggers the break.
      MaterialCardView batteryCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryCard == null) {
        break missingId;
      }

      id = R.id.battery_capacity;
      DevSingleItem batteryCapacityItem = ViewBindings.findChildViewById(rootView, id);
      if (batteryCapacityItem == null) {
        break missingId;
      }

      id = R.id.battery_current;
      TextView batteryCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrentText == null) {
        break missingId;
      }

      id = R.id.battery_header;
      LinearLayoutCompat batteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (batteryHeader == null) {
        break missingId;
      }

      id = R.id.capacity;
      AppCompatTextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.chart_battery;
      LineChart chartBattery = ViewBindings.findChildViewById(rootView, id);
      if (chartBattery == null) {
        break missingId;
      }

      id = R.id.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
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

      id = R.id.health;
      AppCompatTextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.key_capacity;
      AppCompatTextView keyCapacity = ViewBindings.findChildViewById(rootView, id);
      if (keyCapacity == null) {
        break missingId;
      }

      id = R.id.key_current;
      AppCompatTextView keyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (keyCurrent == null) {
        break missingId;
      }

      id = R.id.key_health;
      AppCompatTextView keyHealth = ViewBindings.findChildViewById(rootView, id);
      if (keyHealth == null) {
        break missingId;
      }

      id = R.id.key_level;
      AppCompatTextView keyLevel = ViewBindings.findChildViewById(rootView, id);
      if (keyLevel == null) {
        break missingId;
      }

      id = R.id.key_power_source;
      AppCompatTextView keyPowerSource = ViewBindings.findChildViewById(rootView, id);
      if (keyPowerSource == null) {
        break missingId;
      }

      id = R.id.key_status;
      AppCompatTextView keyStatus = ViewBindings.findChildViewById(rootView, id);
      if (keyStatus == null) {
        break missingId;
      }

      id = R.id.key_technology;
      AppCompatTextView keyTechnology = ViewBindings.findChildViewById(rootView, id);
      if (keyTechnology == null) {
        break missingId;
      }

      id = R.id.key_temperature;
      AppCompatTextView keyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (keyTemperature == null) {
        break missingId;
      }

      id = R.id.key_voltage;
      AppCompatTextView keyVoltage = ViewBindings.findChildViewById(rootView, id);
      if (keyVoltage == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.power_source;
      AppCompatTextView powerSource = ViewBindings.findChildViewById(rootView, id);
      if (powerSource == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.technology;
      AppCompatTextView technology = ViewBindings.findChildViewById(rootView, id);
      if (technology == null) {
        break missingId;
      }

      id = R.id.temperature;
      AppCompatTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.voltage;
      AppCompatTextView voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltage == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when the whole block completes without a break. The constructor arguments
      // must stay in the same order as the constructor's parameters, since most of them share the
      // type AppCompatTextView and a swap would still compile.
      return new BatteryFragmentBinding((ConstraintLayout) rootView, batteryCard,
          batteryCapacityItem, batteryCurrentText, batteryHeader, capacity, chartBattery, current,
          currentBatteryValue, dynamicContainer, health, keyCapacity, keyCurrent, keyHealth,
          keyLevel, keyPowerSource, keyStatus, keyTechnology, keyTemperature, keyVoltage, level,
          powerSource, status, technology, temperature, voltage, waveView);
    }
    // Converts the numeric id into its resource name so the message says which view is missing. An
    // id unknown to the resources makes getResourceName throw its own NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
