/*
 * Maps the views of R.layout.fragment_main to typed fields so callers can reach them without their
 * own findViewById calls. An instance comes from one of the two inflate methods, which inflate the
 * layout and pass the root to bind, or from bind directly when the tree is already inflated. bind
 * looks up each id in a fixed order inside a labeled block and records the id it is seeking in a
 * shared local. At the first required view that is missing, it leaves the block and throws with
 * that id's resource name. Only when every required lookup succeeds does it call the private
 * constructor, which stores all the references.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for R.layout.fragment_main, built only through inflate or bind. Every
 * field is set once in the constructor and never reassigned, so a binding matches exactly one
 * inflated tree. It implements ViewBinding, whose getRoot() hands back the root view.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; the same object is also exposed as
   * constraintLayout2, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ad;

  /**
   * Holds the binding that NativeAdBinding.bind returns for the view with id ad_container, rather
   * than that view itself.
   */
  @NonNull
  public final NativeAdBinding adContainer;

  @NonNull
  public final MaterialCardView androidName;

  @NonNull
  public final AppCompatTextView androidVersionDesc;

  @NonNull
  public final AppCompatTextView androidVersionName;

  @NonNull
  public final ArcProgress arc;

  @NonNull
  public final MaterialCardView battery;

  @NonNull
  public final MaterialCardView benchmark;

  @NonNull
  public final ConstraintLayout benchmarkContainer;

  @NonNull
  public final LineChart chartRam;

  /**
   * Not looked up by id: bind assigns the root view to it, so it is the same object as rootView
   * and as the result of getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The RecyclerView found under id cpu_fequency; bind only checks that it exists and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cpuFequency;

  @NonNull
  public final AppCompatTextView cpuStatus;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final MaterialCardView deviceNameCard;

  @NonNull
  public final AppCompatTextView deviceNameDesc;

  @NonNull
  public final AppCompatImageView imageApps;

  @NonNull
  public final AppCompatImageView imageBattery;

  @NonNull
  public final AppCompatImageView imageROM;

  @NonNull
  public final AppCompatImageView imageSensor;

  @NonNull
  public final MaterialCardView installApps;

  @NonNull
  public final MaterialCardView internalStorage;

  @NonNull
  public final LinearLayout left;

  /**
   * Nullable because bind stores whatever the lookup for left_part returns without a null check,
   * so a tree without that id still binds and leaves this field null; check it before use.
   */
  @Nullable
  public final LinearLayoutCompat leftPart;

  /**
   * Same rule as leftPart: the memory_container lookup is not checked, so this field is null
   * whenever the inflated tree lacks that id.
   */
  @Nullable
  public final ConstraintLayout memoryContainer;

  @NonNull
  public final MaterialCardView monitor;

  @NonNull
  public final ProgressBar progressBattery;

  @NonNull
  public final ProgressBar progressRom;

  @NonNull
  public final MaterialCardView ramContainer;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final MaterialCardView sensors;

  @NonNull
  public final MaterialCardView tools;

  @NonNull
  public final AppCompatTextView txtAppCount;

  @NonNull
  public final TextView txtAppStatus;

  @NonNull
  public final TextView txtAppTitle;

  @NonNull
  public final TextView txtBatteryPerc;

  @NonNull
  public final TextView txtBatteryStatus;

  @NonNull
  public final TextView txtBatteryTitle;

  @NonNull
  public final TextView txtFreeRam;

  @NonNull
  public final TextView txtFreeRamStatus;

  @NonNull
  public final TextView txtROMPerc;

  @NonNull
  public final TextView txtROMStatus;

  @NonNull
  public final TextView txtROMTitle;

  @NonNull
  public final AppCompatTextView txtSensorCount;

  @NonNull
  public final TextView txtSensorStatus;

  @NonNull
  public final TextView txtSensorTitle;

  @NonNull
  public final TextView txtTotalRam;

  @NonNull
  public final TextView txtUsedRam;

  @NonNull
  public final TextView txtUsedRamStatus;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView ad,
      @NonNull NativeAdBinding adContainer, @NonNull MaterialCardView androidName,
      @NonNull AppCompatTextView androidVersionDesc,
      @NonNull AppCompatTextView androidVersionName, @NonNull ArcProgress arc,
      @NonNull MaterialCardView battery, @NonNull MaterialCardView benchmark,
      @NonNull ConstraintLayout benchmarkContainer, @NonNull LineChart chartRam,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView cpuFequency,
      @NonNull AppCompatTextView cpuStatus, @NonNull AppCompatTextView deviceName,
      @NonNull MaterialCardView deviceNameCard, @NonNull AppCompatTextView deviceNameDesc,
      @NonNull AppCompatImageView imageApps, @NonNull AppCompatImageView imageBattery,
      @NonNull AppCompatImageView imageROM, @NonNull AppCompatImageView imageSensor,
      @NonNull MaterialCardView installApps, @NonNull MaterialCardView internalStorage,
      @NonNull LinearLayout left, @Nullable LinearLayoutCompat leftPart,
      @Nullable ConstraintLayout memoryContainer, @NonNull MaterialCardView monitor,
      @NonNull ProgressBar progressBattery, @NonNull ProgressBar progressRom,
      @NonNull MaterialCardView ramContainer, @NonNull LinearLayout right,
      @NonNull MaterialCardView sensors, @NonNull MaterialCardView tools,
      @NonNull AppCompatTextView txtAppCount, @NonNull TextView txtAppStatus,
      @NonNull TextView txtAppTitle, @NonNull TextView txtBatteryPerc,
      @NonNull TextView txtBatteryStatus, @NonNull TextView txtBatteryTitle,
      @NonNull TextView txtFreeRam, @NonNull TextView txtFreeRamStatus,
      @NonNull TextView txtROMPerc, @NonNull TextView txtROMStatus, @NonNull TextView txtROMTitle,
      @NonNull AppCompatTextView txtSensorCount, @NonNull TextView txtSensorStatus,
      @NonNull TextView txtSensorTitle, @NonNull TextView txtTotalRam, @NonNull TextView txtUsedRam,
      @NonNull TextView txtUsedRamStatus) {
    this.rootView = rootView;
    this.ad = ad;
    this.adContainer = adContainer;
    this.androidName = androidName;
    this.androidVersionDesc = androidVersionDesc;
    this.androidVersionName = androidVersionName;
    this.arc = arc;
    this.battery = battery;
    this.benchmark = benchmark;
    this.benchmarkContainer = benchmarkContainer;
    this.chartRam = chartRam;
    this.constraintLayout2 = constraintLayout2;
    this.cpuFequency = cpuFequency;
    this.cpuStatus = cpuStatus;
    this.deviceName = deviceName;
    this.deviceNameCard = deviceNameCard;
    this.deviceNameDesc = deviceNameDesc;
    this.imageApps = imageApps;
    this.imageBattery = imageBattery;
    this.imageROM = imageROM;
    this.imageSensor = imageSensor;
    this.installApps = installApps;
    this.internalStorage = internalStorage;
    this.left = left;
    this.leftPart = leftPart;
    this.memoryContainer = memoryContainer;
    this.monitor = monitor;
    this.progressBattery = progressBattery;
    this.progressRom = progressRom;
    this.ramContainer = ramContainer;
    this.right = right;
    this.sensors = sensors;
    this.tools = tools;
    this.txtAppCount = txtAppCount;
    this.txtAppStatus = txtAppStatus;
    this.txtAppTitle = txtAppTitle;
    this.txtBatteryPerc = txtBatteryPerc;
    this.txtBatteryStatus = txtBatteryStatus;
    this.txtBatteryTitle = txtBatteryTitle;
    this.txtFreeRam = txtFreeRam;
    this.txtFreeRamStatus = txtFreeRamStatus;
    this.txtROMPerc = txtROMPerc;
    this.txtROMStatus = txtROMStatus;
    this.txtROMTitle = txtROMTitle;
    this.txtSensorCount = txtSensorCount;
    this.txtSensorStatus = txtSensorStatus;
    this.txtSensorTitle = txtSensorTitle;
    this.txtTotalRam = txtTotalRam;
    this.txtUsedRam = txtUsedRam;
    this.txtUsedRamStatus = txtUsedRamStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as its concrete ConstraintLayout type, narrowing the View return
    // type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes produce no
    // layout params; use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is given
    // only so that the root's layout_ attributes yield layout params for it, and attachment is
    // done by the explicit addView below. Inflating with true would return the parent instead of
    // the new root, and bind could not use that.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and that id can be turned into a name for the error message.
    int id;
    // Each break missingId jumps past the return to the throw below, so all required lookups share
    // one error path. Lookups run top to bottom, so when several views are missing, only the first
    // one in this order is reported.
    missingId: {
      // Each step sets id before its lookup, which keeps id in step with the view being sought at
      // the moment a break happens. The cast to the field's type throws ClassCastException if a
      // view with this id exists but has another class.
      id = R.id.ad;
      MaterialCardView ad = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // Kept as a plain View and not cast, because only NativeAdBinding.bind receives it. That
      // call follows the null check, so a missing ad_container is reported from here before
      // NativeAdBinding is called.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      NativeAdBinding binding_adContainer = NativeAdBinding.bind(adContainer);

      id = R.id.android_name;
      MaterialCardView androidName = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (androidName == null) {
        break missingId;
      }

      id = R.id.android_version_desc;
      AppCompatTextView androidVersionDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (androidVersionDesc == null) {
        break missingId;
      }

      id = R.id.android_version_name;
      AppCompatTextView androidVersionName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (androidVersionName == null) {
        break missingId;
      }

      id = R.id.arc;
      ArcProgress arc = (ArcProgress) ViewBindings.findChildViewById(rootView, id);
      if (arc == null) {
        break missingId;
      }

      id = R.id.battery;
      MaterialCardView battery = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.benchmark;
      MaterialCardView benchmark = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (benchmark == null) {
        break missingId;
      }

      id = R.id.benchmark_container;
      ConstraintLayout benchmarkContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (benchmarkContainer == null) {
        break missingId;
      }

      id = R.id.chart_ram;
      LineChart chartRam = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chartRam == null) {
        break missingId;
      }

      // This step does no lookup and changes no id: the root itself is cast, so it can never be
      // missing. If the root is not a ConstraintLayout, the cast throws ClassCastException rather
      // than the missing-id error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.cpu_fequency;
      RecyclerView cpuFequency = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cpuFequency == null) {
        break missingId;
      }

      id = R.id.cpu_status;
      AppCompatTextView cpuStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cpuStatus == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_card;
      MaterialCardView deviceNameCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameCard == null) {
        break missingId;
      }

      id = R.id.device_name_desc;
      AppCompatTextView deviceNameDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameDesc == null) {
        break missingId;
      }

      id = R.id.imageApps;
      AppCompatImageView imageApps = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageApps == null) {
        break missingId;
      }

      id = R.id.imageBattery;
      AppCompatImageView imageBattery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBattery == null) {
        break missingId;
      }

      id = R.id.imageROM;
      AppCompatImageView imageROM = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageROM == null) {
        break missingId;
      }

      id = R.id.imageSensor;
      AppCompatImageView imageSensor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSensor == null) {
        break missingId;
      }

      id = R.id.install_apps;
      MaterialCardView installApps = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (installApps == null) {
        break missingId;
      }

      id = R.id.internal_storage;
      MaterialCardView internalStorage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (internalStorage == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // left_part and memory_container are the only lookups in this method without a null check,
      // so their absence does not stop binding, and the two nullable fields simply receive null.
      id = R.id.left_part;
      LinearLayoutCompat leftPart = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);

      id = R.id.memory_container;
      ConstraintLayout memoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.monitor;
      MaterialCardView monitor = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (monitor == null) {
        break missingId;
      }

      id = R.id.progressBattery;
      ProgressBar progressBattery = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.progressRom;
      ProgressBar progressRom = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressRom == null) {
        break missingId;
      }

      id = R.id.ram_container;
      MaterialCardView ramContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ramContainer == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sensors;
      MaterialCardView sensors = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (sensors == null) {
        break missingId;
      }

      id = R.id.tools;
      MaterialCardView tools = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.txtAppCount;
      AppCompatTextView txtAppCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppCount == null) {
        break missingId;
      }

      id = R.id.txtAppStatus;
      TextView txtAppStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppStatus == null) {
        break missingId;
      }

      id = R.id.txtAppTitle;
      TextView txtAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppTitle == null) {
        break missingId;
      }

      id = R.id.txtBatteryPerc;
      TextView txtBatteryPerc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryPerc == null) {
        break missingId;
      }

      id = R.id.txtBatteryStatus;
      TextView txtBatteryStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryStatus == null) {
        break missingId;
      }

      id = R.id.txtBatteryTitle;
      TextView txtBatteryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryTitle == null) {
        break missingId;
      }

      id = R.id.txtFreeRam;
      TextView txtFreeRam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFreeRam == null) {
        break missingId;
      }

      id = R.id.txtFreeRamStatus;
      TextView txtFreeRamStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFreeRamStatus == null) {
        break missingId;
      }

      id = R.id.txtROMPerc;
      TextView txtROMPerc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtROMPerc == null) {
        break missingId;
      }

      id = R.id.txtROMStatus;
      TextView txtROMStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtROMStatus == null) {
        break missingId;
      }

      id = R.id.txtROMTitle;
      TextView txtROMTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtROMTitle == null) {
        break missingId;
      }

      id = R.id.txtSensorCount;
      AppCompatTextView txtSensorCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSensorCount == null) {
        break missingId;
      }

      id = R.id.txtSensorStatus;
      TextView txtSensorStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSensorStatus == null) {
        break missingId;
      }

      id = R.id.txtSensorTitle;
      TextView txtSensorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSensorTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalRam;
      TextView txtTotalRam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRam == null) {
        break missingId;
      }

      id = R.id.txtUsedRam;
      TextView txtUsedRam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUsedRam == null) {
        break missingId;
      }

      id = R.id.txtUsedRamStatus;
      TextView txtUsedRamStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUsedRamStatus == null) {
        break missingId;
      }

      // Reached only when every checked lookup found its view; the root is cast again here as the
      // first argument, and it is the same object passed as constraintLayout2.
      return new FragmentMainBinding((ConstraintLayout) rootView, ad, binding_adContainer,
          androidName, androidVersionDesc, androidVersionName, arc, battery, benchmark,
          benchmarkContainer, chartRam, constraintLayout2, cpuFequency, cpuStatus, deviceName,
          deviceNameCard, deviceNameDesc, imageApps, imageBattery, imageROM, imageSensor,
          installApps, internalStorage, left, leftPart, memoryContainer, monitor, progressBattery,
          progressRom, ramContainer, right, sensors, tools, txtAppCount, txtAppStatus, txtAppTitle,
          txtBatteryPerc, txtBatteryStatus, txtBatteryTitle, txtFreeRam, txtFreeRamStatus,
          txtROMPerc, txtROMStatus, txtROMTitle, txtSensorCount, txtSensorStatus, txtSensorTitle,
          txtTotalRam, txtUsedRam, txtUsedRamStatus);
    }
    // Turns the failing id into its full resource name, in the form package:type/entry. With a
    // missing chart_ram, for example, the message reads Missing required view with ID:
    // <package>:id/chart_ram. The variable reuses the label's name, which Java allows because
    // labels and local variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to recover from a
    // layout lacking one of these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
