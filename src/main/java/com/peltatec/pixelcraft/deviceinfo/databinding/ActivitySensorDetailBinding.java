/*
 * Holds typed references to the views of the sensor detail screen layout, so callers do not have
 * to look each view up by id. A caller gets an instance in one of two ways: inflate builds
 * R.layout.activity_sensor_detail and passes the new root to bind, or the caller calls bind
 * directly on a view tree that already exists. bind resolves each id under the root and throws a
 * NullPointerException naming the first required view it cannot find. Otherwise it passes every
 * reference to the private constructor, which only stores them. All fields are final, so the
 * object does not change after construction.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, because the constructor is private. Two view fields, left and
 * right, may be null. Every other field was checked to be non-null before the object was built.
 */
public final class ActivitySensorDetailBinding implements ViewBinding {
  /**
   * Top-level view of the bound layout, returned by getRoot. bind casts the root it receives to
   * CoordinatorLayout, so binding a tree whose root has any other type throws ClassCastException.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not a raw view but a nested binding, made by AdNativeTestsBinding.bind over the view
   * with id ad_container. It gives access to the children of that inner layout.
   */
  @androidx.annotation.NonNull
  public final AdNativeTestsBinding adContainer;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from the view with id avg, not from an id named average.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView average;

  @androidx.annotation.NonNull
  public final AppCompatTextView current;

  @androidx.annotation.NonNull
  public final AppCompatTextView dynamicSensor;

  @androidx.annotation.NonNull
  public final AppCompatImageView icon;

  /**
   * Optional. bind looks it up without recording its id and without a null check, so it is null
   * whenever the tree has no view with id left. Callers must test it before use.
   */
  @androidx.annotation.Nullable
  public final LinearLayoutCompat left;

  @androidx.annotation.NonNull
  public final AppCompatTextView manufacturer;

  /**
   * Bound from the view with id max; the field name differs from the id.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView maximum;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat maxMin;

  @androidx.annotation.NonNull
  public final AppCompatTextView maximumRange;

  /**
   * Bound from the view with id min; the field name differs from the id.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView minimum;

  @androidx.annotation.NonNull
  public final AppCompatTextView model;

  @androidx.annotation.NonNull
  public final MaterialCardView nativeAdCard;

  @androidx.annotation.NonNull
  public final AppCompatTextView power;

  @androidx.annotation.NonNull
  public final AppCompatTextView reportingMode;

  @androidx.annotation.NonNull
  public final AppCompatTextView resolution;

  /**
   * Optional in the same way as left: it is null when no view with id right is found, so callers
   * must check it before use.
   */
  @androidx.annotation.Nullable
  public final MaterialCardView right;

  @androidx.annotation.NonNull
  public final LineChart sensorChart;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorCos;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorName;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorTitle;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorType;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorX;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorY;

  @androidx.annotation.NonNull
  public final AppCompatTextView sensorZ;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final AppCompatTextView total;

  @androidx.annotation.NonNull
  public final AppCompatTextView version;

  @androidx.annotation.NonNull
  public final AppCompatTextView wakeupSensor;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat xyz;

  /**
   * Only stores the references and performs no checks of its own. The non-null guarantees come
   * from bind, which is the only caller.
   */
  private ActivitySensorDetailBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull AdNativeTestsBinding adContainer,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull AppCompatTextView average,
      @androidx.annotation.NonNull AppCompatTextView current,
      @androidx.annotation.NonNull AppCompatTextView dynamicSensor,
      @androidx.annotation.NonNull AppCompatImageView icon, @androidx.annotation.Nullable LinearLayoutCompat left,
      @androidx.annotation.NonNull AppCompatTextView manufacturer,
      @androidx.annotation.NonNull AppCompatTextView maximum,
      @androidx.annotation.NonNull LinearLayoutCompat maxMin,
      @androidx.annotation.NonNull AppCompatTextView maximumRange,
      @androidx.annotation.NonNull AppCompatTextView minimum,
      @androidx.annotation.NonNull AppCompatTextView model,
      @androidx.annotation.NonNull MaterialCardView nativeAdCard,
      @androidx.annotation.NonNull AppCompatTextView power,
      @androidx.annotation.NonNull AppCompatTextView reportingMode,
      @androidx.annotation.NonNull AppCompatTextView resolution,
      @androidx.annotation.Nullable MaterialCardView right,
      @androidx.annotation.NonNull LineChart sensorChart,
      @androidx.annotation.NonNull AppCompatTextView sensorCos,
      @androidx.annotation.NonNull AppCompatTextView sensorName,
      @androidx.annotation.NonNull AppCompatTextView sensorTitle,
      @androidx.annotation.NonNull AppCompatTextView sensorType,
      @androidx.annotation.NonNull AppCompatTextView sensorX,
      @androidx.annotation.NonNull AppCompatTextView sensorY,
      @androidx.annotation.NonNull AppCompatTextView sensorZ,
      @androidx.annotation.NonNull MaterialToolbar toolbar,
      @androidx.annotation.NonNull AppCompatTextView total,
      @androidx.annotation.NonNull AppCompatTextView version,
      @androidx.annotation.NonNull AppCompatTextView wakeupSensor,
      @androidx.annotation.NonNull LinearLayoutCompat xyz) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.average = average;
    this.current = current;
    this.dynamicSensor = dynamicSensor;
    this.icon = icon;
    this.left = left;
    this.manufacturer = manufacturer;
    this.maximum = maximum;
    this.maxMin = maxMin;
    this.maximumRange = maximumRange;
    this.minimum = minimum;
    this.model = model;
    this.nativeAdCard = nativeAdCard;
    this.power = power;
    this.reportingMode = reportingMode;
    this.resolution = resolution;
    this.right = right;
    this.sensorChart = sensorChart;
    this.sensorCos = sensorCos;
    this.sensorName = sensorName;
    this.sensorTitle = sensorTitle;
    this.sensorType = sensorType;
    this.sensorX = sensorX;
    this.sensorY = sensorY;
    this.sensorZ = sensorZ;
    this.toolbar = toolbar;
    this.total = total;
    this.version = version;
    this.wakeupSensor = wakeupSensor;
    this.xyz = xyz;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, which is the view to attach or
   * display.
   */
  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. Without a parent, the layout parameters
   * declared on the root in the layout file are not resolved against any container.
   */
  @androidx.annotation.NonNull
  public static ActivitySensorDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters. When
   * attachToParent is true, it then adds the root to the parent itself. Passing attachToParent
   * true with a null parent makes parent.addView throw NullPointerException. The new root always
   * goes through bind, so a layout that lacks a required id fails here.
   */
  @androidx.annotation.NonNull
  public static ActivitySensorDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is resolved with ViewBindings.findChildViewById, which searches the descendants of
   * rootView. For example, if the tree has ad_container, appbar and avg but no current, the block
   * exits at the current check with id set to R.id.current. The exception message then carries
   * that id's resource name.
   */
  @androidx.annotation.NonNull
  public static ActivitySensorDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    // The left and right views are optional and may be null.
    int id;
    missingId: {
      id = R.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // The container view is wrapped as soon as it is found, before the remaining checks.
      // AdNativeTestsBinding.bind therefore runs before any later required view is checked, and
      // anything it throws surfaces first.
      AdNativeTestsBinding binding_adContainer = AdNativeTestsBinding.bind(adContainer);

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avg;
      AppCompatTextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dynamic_sensor;
      AppCompatTextView dynamicSensor = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSensor == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // id is left unchanged here because a missing left view is not an error. The next required
      // lookup overwrites id anyway.
      LinearLayoutCompat left = ViewBindings.findChildViewById(rootView, R.id.left);

      id = R.id.manufacturer;
      AppCompatTextView manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView maximum = ViewBindings.findChildViewById(rootView, id);
      if (maximum == null) {
        break missingId;
      }

      id = R.id.max_min;
      LinearLayoutCompat maxMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.maximum_range;
      AppCompatTextView maximumRange = ViewBindings.findChildViewById(rootView, id);
      if (maximumRange == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatTextView minimum = ViewBindings.findChildViewById(rootView, id);
      if (minimum == null) {
        break missingId;
      }

      id = R.id.model;
      AppCompatTextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.native_ad_card;
      MaterialCardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCard == null) {
        break missingId;
      }

      id = R.id.power;
      AppCompatTextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.reporting_mode;
      AppCompatTextView reportingMode = ViewBindings.findChildViewById(rootView, id);
      if (reportingMode == null) {
        break missingId;
      }

      id = R.id.resolution;
      AppCompatTextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      // Same treatment as left: no id update and no null check, so a missing right view never
      // triggers the exception.
      MaterialCardView right = ViewBindings.findChildViewById(rootView, R.id.right);

      id = R.id.sensor_chart;
      LineChart sensorChart = ViewBindings.findChildViewById(rootView, id);
      if (sensorChart == null) {
        break missingId;
      }

      id = R.id.sensor_cos;
      AppCompatTextView sensorCos = ViewBindings.findChildViewById(rootView, id);
      if (sensorCos == null) {
        break missingId;
      }

      id = R.id.sensor_name;
      AppCompatTextView sensorName = ViewBindings.findChildViewById(rootView, id);
      if (sensorName == null) {
        break missingId;
      }

      id = R.id.sensor_title;
      AppCompatTextView sensorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensorTitle == null) {
        break missingId;
      }

      id = R.id.sensor_type;
      AppCompatTextView sensorType = ViewBindings.findChildViewById(rootView, id);
      if (sensorType == null) {
        break missingId;
      }

      id = R.id.sensor_x;
      AppCompatTextView sensorX = ViewBindings.findChildViewById(rootView, id);
      if (sensorX == null) {
        break missingId;
      }

      id = R.id.sensor_y;
      AppCompatTextView sensorY = ViewBindings.findChildViewById(rootView, id);
      if (sensorY == null) {
        break missingId;
      }

      id = R.id.sensor_z;
      AppCompatTextView sensorZ = ViewBindings.findChildViewById(rootView, id);
      if (sensorZ == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wakeup_sensor;
      AppCompatTextView wakeupSensor = ViewBindings.findChildViewById(rootView, id);
      if (wakeupSensor == null) {
        break missingId;
      }

      id = R.id.xyz;
      LinearLayoutCompat xyz = ViewBindings.findChildViewById(rootView, id);
      if (xyz == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. The arguments follow the
      // constructor's parameter order, so both must be kept aligned when views are added or
      // removed.
      return new ActivitySensorDetailBinding((CoordinatorLayout) rootView, binding_adContainer,
          appBar, average, current, dynamicSensor, icon, left, manufacturer, maximum, maxMin,
          maximumRange, minimum, model, nativeAdCard, power, reportingMode, resolution, right,
          sensorChart, sensorCos, sensorName, sensorTitle, sensorType, sensorX, sensorY, sensorZ,
          toolbar, total, version, wakeupSensor, xyz);
    }
    // Reached only through a break, so id holds the first required id that was not found.
    // getResourceName turns it into the package:type/entry form used in the message, for example
    // ending in id/sensor_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
