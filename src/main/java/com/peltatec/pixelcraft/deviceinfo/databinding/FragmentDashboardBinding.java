/*
 * Holds typed references to every view of the dashboard layout, so callers can reach its cards,
 * labels, icons, wave views and progress indicators without searching by id again. Callers start
 * with one of the inflate methods, which build the tree from R.layout.fragment_xdashboard and hand
 * its root to bind, or they call bind directly on a tree they already have. bind looks up each
 * required id beneath the root and checks each result for null. Only when every view is present
 * does it call the private constructor, which stores them in final fields. If any id is absent,
 * bind stops at the first missing one and throws with that id's resource name, so no instance ever
 * exists with a partial set of views. The ad area is wrapped in a NativeAdBinding rather than kept
 * as a plain view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;

import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator;
import com.pritalia.peltatec.devinfo.widget.wave.YPWaveView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Meets the ViewBinding contract by returning the outer scroll container from getRoot. After
 * construction the binding is fixed: every field is final, so callers can change the state of
 * these views but not which views the binding points to.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object that was passed to bind. It stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is non-null once bind succeeds. The binding records no parent-child
   * links between the cards and the labels or icons they hold in the layout; each view is found by
   * its own id.
   */
  @NonNull
  public final MaterialCardView adCard;

  /**
   * The ad container is held as the NativeAdBinding that bind builds from the view under
   * R.id.ad_container, not as that bare view.
   */
  @NonNull
  public final NativeAdBinding adContainer;

  @NonNull
  public final MaterialCardView androidCard;

  @NonNull
  public final AppCompatTextView androidVersionDesc;

  @NonNull
  public final AppCompatTextView androidVersionName;

  /**
   * Guideline and Space fields show no content, yet bind treats them as required like every other
   * id, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline app1Line;

  @NonNull
  public final MaterialCardView appCard;

  @NonNull
  public final AppCompatTextView appLabel;

  @NonNull
  public final MaterialCardView battery;

  @NonNull
  public final MaterialCardView batteryCapcity;

  @NonNull
  public final AppCompatTextView batteryCapcityInfo;

  @NonNull
  public final AppCompatTextView batteryLeft;

  @NonNull
  public final MaterialCardView batteryLeftTime;

  @NonNull
  public final AppCompatTextView batteryLevel;

  @NonNull
  public final YPWaveView batteryWaveview;

  @NonNull
  public final MaterialCardView benchmarkCard;

  @NonNull
  public final AppCompatImageView benchmarkIcon;

  @NonNull
  public final MaterialCardView bluetoothCard;

  @NonNull
  public final AppCompatImageView bluetoothIcon;

  @NonNull
  public final AppCompatTextView bluetoothStatus;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView cleanSpeaker;

  @NonNull
  public final AppCompatTextView cleanSpeakerTips;

  /**
   * Same object as rootView and as the result of getRoot. bind fills it by casting the root, not
   * by searching for an id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView cpuCard;

  @NonNull
  public final AppCompatTextView cpuUsagePercent;

  @NonNull
  public final YPWaveView cpuWaveview;

  @NonNull
  public final MaterialCardView deviceCard;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceNameDesc;

  /**
   * deviceInfoProgress is Material's LinearProgressIndicator, while memoryProgress below is typed
   * by the CircularProgressIndicator class imported from the com.pritalia widget package; the two
   * come from different libraries.
   */
  @NonNull
  public final LinearProgressIndicator deviceInfoProgress;

  @NonNull
  public final AppCompatImageView imageApps;

  @NonNull
  public final AppCompatImageView imageSensor;

  @NonNull
  public final Guideline memoryGuideLine;

  @NonNull
  public final AppCompatTextView memoryLabel;

  @NonNull
  public final AppCompatTextView memoryLeft;

  @NonNull
  public final AppCompatTextView memoryLeftLabel;

  @NonNull
  public final CircularProgressIndicator memoryProgress;

  @NonNull
  public final AppCompatTextView memoryTotal;

  @NonNull
  public final AppCompatTextView memoryTotalLabel;

  @NonNull
  public final MaterialCardView mobileDataCard;

  @NonNull
  public final AppCompatImageView mobileDataIcon;

  @NonNull
  public final AppCompatTextView mobileDataStatus;

  @NonNull
  public final MaterialCardView monitorCard;

  @NonNull
  public final AppCompatImageView monitorIcon;

  @NonNull
  public final AppCompatImageView phoneLogo;

  @NonNull
  public final MaterialCardView ramCard;

  /**
   * Inner ConstraintLayout found under R.id.root_view. It is a descendant of rootView, not the
   * same view.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final AppCompatImageView screenBrightIcon;

  @NonNull
  public final AppCompatTextView screenBrightStatus;

  @NonNull
  public final MaterialCardView screenRateCard;

  @NonNull
  public final MaterialCardView sensorCard;

  @NonNull
  public final Guideline sensorGuideline;

  @NonNull
  public final AppCompatTextView sensorLabel;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialCardView speakerCleanCard;

  @NonNull
  public final AppCompatTextView speakerCleanLabel;

  @NonNull
  public final Guideline spekeakerGuideLine;

  @NonNull
  public final MaterialButton startCleanSpeaker;

  @NonNull
  public final MaterialCardView storageCard;

  @NonNull
  public final Guideline storageGuideLine;

  @NonNull
  public final AppCompatTextView storageLabel;

  @NonNull
  public final AppCompatTextView storageLeft;

  @NonNull
  public final AppCompatTextView storageLeftLabel;

  @NonNull
  public final AppCompatTextView storageLevel;

  @NonNull
  public final YPWaveView storagePercent;

  @NonNull
  public final MaterialCardView storagePercentCard;

  @NonNull
  public final AppCompatTextView storageTotal;

  @NonNull
  public final AppCompatTextView storageTotalLabel;

  @NonNull
  public final MaterialCardView toolsCard;

  @NonNull
  public final AppCompatImageView toolsIcon;

  /**
   * txtAppCount and txtSensorCount, like imageApps and imageSensor, come from camelCase ids,
   * unlike the snake_case ids of most other fields; bind refers to each through the matching R.id
   * constant.
   */
  @NonNull
  public final AppCompatTextView txtAppCount;

  @NonNull
  public final AppCompatTextView txtSensorCount;

  @NonNull
  public final MaterialCardView wifiCard;

  @NonNull
  public final AppCompatImageView wifiIcon;

  @NonNull
  public final AppCompatTextView wifiStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null. Arguments are positional and many share a type, so swapping two
   * MaterialCardView or AppCompatTextView arguments at the call site still compiles but points
   * fields at the wrong views; keep this parameter list and the call in bind in step.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView adCard, @NonNull NativeAdBinding adContainer,
      @NonNull MaterialCardView androidCard, @NonNull AppCompatTextView androidVersionDesc,
      @NonNull AppCompatTextView androidVersionName, @NonNull Guideline app1Line,
      @NonNull MaterialCardView appCard, @NonNull AppCompatTextView appLabel,
      @NonNull MaterialCardView battery, @NonNull MaterialCardView batteryCapcity,
      @NonNull AppCompatTextView batteryCapcityInfo, @NonNull AppCompatTextView batteryLeft,
      @NonNull MaterialCardView batteryLeftTime, @NonNull AppCompatTextView batteryLevel,
      @NonNull YPWaveView batteryWaveview, @NonNull MaterialCardView benchmarkCard,
      @NonNull AppCompatImageView benchmarkIcon, @NonNull MaterialCardView bluetoothCard,
      @NonNull AppCompatImageView bluetoothIcon, @NonNull AppCompatTextView bluetoothStatus,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView cleanSpeaker,
      @NonNull AppCompatTextView cleanSpeakerTips, @NonNull NestedScrollView scrollView,
      @NonNull MaterialCardView cpuCard, @NonNull AppCompatTextView cpuUsagePercent,
      @NonNull YPWaveView cpuWaveview, @NonNull MaterialCardView deviceCard,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceNameDesc,
      @NonNull LinearProgressIndicator deviceInfoProgress, @NonNull AppCompatImageView imageApps, @NonNull AppCompatImageView imageSensor,
      @NonNull Guideline memoryGuideLine, @NonNull AppCompatTextView memoryLabel,
      @NonNull AppCompatTextView memoryLeft, @NonNull AppCompatTextView memoryLeftLabel,
      @NonNull CircularProgressIndicator memoryProgress, @NonNull AppCompatTextView memoryTotal,
      @NonNull AppCompatTextView memoryTotalLabel, @NonNull MaterialCardView mobileDataCard,
      @NonNull AppCompatImageView mobileDataIcon, @NonNull AppCompatTextView mobileDataStatus,
      @NonNull MaterialCardView monitorCard, @NonNull AppCompatImageView monitorIcon,
      @NonNull AppCompatImageView phoneLogo, @NonNull MaterialCardView ramCard,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView screenBrightIcon,
      @NonNull AppCompatTextView screenBrightStatus, @NonNull MaterialCardView screenRateCard,
      @NonNull MaterialCardView sensorCard, @NonNull Guideline sensorGuideline,
      @NonNull AppCompatTextView sensorLabel, @NonNull Space space,
      @NonNull MaterialCardView speakerCleanCard, @NonNull AppCompatTextView speakerCleanLabel,
      @NonNull Guideline spekeakerGuideLine, @NonNull MaterialButton startCleanSpeaker,
      @NonNull MaterialCardView storageCard, @NonNull Guideline storageGuideLine,
      @NonNull AppCompatTextView storageLabel, @NonNull AppCompatTextView storageLeft,
      @NonNull AppCompatTextView storageLeftLabel, @NonNull AppCompatTextView storageLevel,
      @NonNull YPWaveView storagePercent, @NonNull MaterialCardView storagePercentCard,
      @NonNull AppCompatTextView storageTotal, @NonNull AppCompatTextView storageTotalLabel,
      @NonNull MaterialCardView toolsCard, @NonNull AppCompatImageView toolsIcon,
      @NonNull AppCompatTextView txtAppCount, @NonNull AppCompatTextView txtSensorCount,
      @NonNull MaterialCardView wifiCard, @NonNull AppCompatImageView wifiIcon,
      @NonNull AppCompatTextView wifiStatus) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.adCard = adCard;
    this.adContainer = adContainer;
    this.androidCard = androidCard;
    this.androidVersionDesc = androidVersionDesc;
    this.androidVersionName = androidVersionName;
    this.app1Line = app1Line;
    this.appCard = appCard;
    this.appLabel = appLabel;
    this.battery = battery;
    this.batteryCapcity = batteryCapcity;
    this.batteryCapcityInfo = batteryCapcityInfo;
    this.batteryLeft = batteryLeft;
    this.batteryLeftTime = batteryLeftTime;
    this.batteryLevel = batteryLevel;
    this.batteryWaveview = batteryWaveview;
    this.benchmarkCard = benchmarkCard;
    this.benchmarkIcon = benchmarkIcon;
    this.bluetoothCard = bluetoothCard;
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothStatus = bluetoothStatus;
    this.bottomSpace = bottomSpace;
    this.cleanSpeaker = cleanSpeaker;
    this.cleanSpeakerTips = cleanSpeakerTips;
    this.scrollView = scrollView;
    this.cpuCard = cpuCard;
    this.cpuUsagePercent = cpuUsagePercent;
    this.cpuWaveview = cpuWaveview;
    this.deviceCard = deviceCard;
    this.deviceName = deviceName;
    this.deviceNameDesc = deviceNameDesc;
    this.deviceInfoProgress = deviceInfoProgress;
    this.imageApps = imageApps;
    this.imageSensor = imageSensor;
    this.memoryGuideLine = memoryGuideLine;
    this.memoryLabel = memoryLabel;
    this.memoryLeft = memoryLeft;
    this.memoryLeftLabel = memoryLeftLabel;
    this.memoryProgress = memoryProgress;
    this.memoryTotal = memoryTotal;
    this.memoryTotalLabel = memoryTotalLabel;
    this.mobileDataCard = mobileDataCard;
    this.mobileDataIcon = mobileDataIcon;
    this.mobileDataStatus = mobileDataStatus;
    this.monitorCard = monitorCard;
    this.monitorIcon = monitorIcon;
    this.phoneLogo = phoneLogo;
    this.ramCard = ramCard;
    this.rootView2 = rootView2;
    this.screenBrightIcon = screenBrightIcon;
    this.screenBrightStatus = screenBrightStatus;
    this.screenRateCard = screenRateCard;
    this.sensorCard = sensorCard;
    this.sensorGuideline = sensorGuideline;
    this.sensorLabel = sensorLabel;
    this.space = space;
    this.speakerCleanCard = speakerCleanCard;
    this.speakerCleanLabel = speakerCleanLabel;
    this.spekeakerGuideLine = spekeakerGuideLine;
    this.startCleanSpeaker = startCleanSpeaker;
    this.storageCard = storageCard;
    this.storageGuideLine = storageGuideLine;
    this.storageLabel = storageLabel;
    this.storageLeft = storageLeft;
    this.storageLeftLabel = storageLeftLabel;
    this.storageLevel = storageLevel;
    this.storagePercent = storagePercent;
    this.storagePercentCard = storagePercentCard;
    this.storageTotal = storageTotal;
    this.storageTotalLabel = storageTotalLabel;
    this.toolsCard = toolsCard;
    this.toolsIcon = toolsIcon;
    this.txtAppCount = txtAppCount;
    this.txtSensorCount = txtSensorCount;
    this.wifiCard = wifiCard;
    this.wifiIcon = wifiIcon;
    this.wifiStatus = wifiStatus;
  }

  /**
   * Returns the outer NestedScrollView whose subtree bind searched; this is the same instance as
   * the public scrollView field.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes from the XML are dropped until
   * the caller adds the view to a container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the inflated view
   * is added to it directly.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked to attach. LayoutInflater returns the
    // parent instead of the inflated root when it attaches, and bind needs the root itself. A
    // non-null parent still lets the inflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_xdashboard, parent, false);
    if (attachToParent) {
      // Attachment happens by hand after inflation and before bind runs; if bind then throws, the
      // view has already been added to parent.
      parent.addView(root);
    }
    // A missing view makes bind throw, so both inflate methods throw too rather than return null.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing all required ids, whether
   * freshly inflated or already on screen. Each lookup uses ViewBindings.findChildViewById, which
   * searches the root's descendants, so every id is expected below the root, not on it.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. Because it is set before each search, it still names
    // the missing view when control leaves the labelled block early.
    int id;
    // Labelled block used as a single error exit. Each failed check breaks to the shared throw
    // after the block, while the success path returns from inside and never reaches that code.
    missingId: {
      id = R.id.ad_card;
      // The lookup's generic return is cast to the assignment target. If a view with this id
      // exists but is of another class, the result is a ClassCastException here, not a null, so
      // the missing-view message after the block never covers type mismatches.
      MaterialCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        // Example: if ad_card is absent, control leaves here with id still equal to R.id.ad_card,
        // and the exception names that view.
        break missingId;
      }

      id = R.id.ad_container;
      // Looked up as a plain View because it is passed on to NativeAdBinding.bind rather than
      // stored directly.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Runs as soon as the container is found, before the remaining ids are checked. Anything
      // NativeAdBinding.bind throws propagates out of this method unchanged, without going through
      // the missingId exit.
      NativeAdBinding binding_adContainer = NativeAdBinding.bind(adContainer);

      id = R.id.android_card;
      MaterialCardView androidCard = ViewBindings.findChildViewById(rootView, id);
      if (androidCard == null) {
        break missingId;
      }

      id = R.id.android_version_desc;
      AppCompatTextView androidVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionDesc == null) {
        break missingId;
      }

      id = R.id.android_version_name;
      AppCompatTextView androidVersionName = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionName == null) {
        break missingId;
      }

      id = R.id.app_1_line;
      Guideline app1Line = ViewBindings.findChildViewById(rootView, id);
      if (app1Line == null) {
        break missingId;
      }

      id = R.id.app_card;
      MaterialCardView appCard = ViewBindings.findChildViewById(rootView, id);
      if (appCard == null) {
        break missingId;
      }

      id = R.id.app_label;
      AppCompatTextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      // The field battery holds the card itself; batteryLevel, batteryLeft and batteryWaveview are
      // separate views, each found by its own id.
      id = R.id.battery;
      MaterialCardView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // Ids are used exactly as spelled in the layout, battery_capcity included; if the XML id is
      // renamed, this R.id reference no longer exists and the class fails to compile until it is
      // updated.
      id = R.id.battery_capcity;
      MaterialCardView batteryCapcity = ViewBindings.findChildViewById(rootView, id);
      if (batteryCapcity == null) {
        break missingId;
      }

      id = R.id.battery_capcity_info;
      AppCompatTextView batteryCapcityInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryCapcityInfo == null) {
        break missingId;
      }

      id = R.id.battery_left;
      AppCompatTextView batteryLeft = ViewBindings.findChildViewById(rootView, id);
      if (batteryLeft == null) {
        break missingId;
      }

      id = R.id.battery_left_time;
      MaterialCardView batteryLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (batteryLeftTime == null) {
        break missingId;
      }

      id = R.id.battery_level;
      AppCompatTextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_waveview;
      YPWaveView batteryWaveview = ViewBindings.findChildViewById(rootView, id);
      if (batteryWaveview == null) {
        break missingId;
      }

      id = R.id.benchmark_card;
      MaterialCardView benchmarkCard = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkCard == null) {
        break missingId;
      }

      id = R.id.benchmark_icon;
      AppCompatImageView benchmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_card;
      MaterialCardView bluetoothCard = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCard == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon;
      AppCompatImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_status;
      AppCompatTextView bluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatus == null) {
        break missingId;
      }

      // Space here is androidx.legacy.widget.Space, as imported; a layout element of another Space
      // class with this id would fail the implicit cast.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clean_speaker;
      AppCompatTextView cleanSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cleanSpeaker == null) {
        break missingId;
      }

      id = R.id.clean_speaker_tips;
      AppCompatTextView cleanSpeakerTips = ViewBindings.findChildViewById(rootView, id);
      if (cleanSpeakerTips == null) {
        break missingId;
      }

      // The root is not one of its own descendants, so an id search cannot return it; it is cast
      // directly instead. The cast throws ClassCastException if bind was given a root of any other
      // type, and the lookups after it never run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.cpu_card;
      MaterialCardView cpuCard = ViewBindings.findChildViewById(rootView, id);
      if (cpuCard == null) {
        break missingId;
      }

      id = R.id.cpu_usage_percent;
      AppCompatTextView cpuUsagePercent = ViewBindings.findChildViewById(rootView, id);
      if (cpuUsagePercent == null) {
        break missingId;
      }

      id = R.id.cpu_waveview;
      YPWaveView cpuWaveview = ViewBindings.findChildViewById(rootView, id);
      if (cpuWaveview == null) {
        break missingId;
      }

      id = R.id.device_card;
      MaterialCardView deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_desc;
      AppCompatTextView deviceNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameDesc == null) {
        break missingId;
      }

      id = R.id.device_info_progress;
      LinearProgressIndicator deviceInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoProgress == null) {
        break missingId;
      }

      id = R.id.imageApps;
      AppCompatImageView imageApps = ViewBindings.findChildViewById(rootView, id);
      if (imageApps == null) {
        break missingId;
      }

      id = R.id.imageSensor;
      AppCompatImageView imageSensor = ViewBindings.findChildViewById(rootView, id);
      if (imageSensor == null) {
        break missingId;
      }

      id = R.id.memory_guide_line;
      Guideline memoryGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryGuideLine == null) {
        break missingId;
      }

      id = R.id.memory_label;
      AppCompatTextView memoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryLabel == null) {
        break missingId;
      }

      id = R.id.memory_left;
      AppCompatTextView memoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (memoryLeft == null) {
        break missingId;
      }

      id = R.id.memory_left_label;
      AppCompatTextView memoryLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryLeftLabel == null) {
        break missingId;
      }

      // The declared type resolves to the imported com.pritalia CircularProgressIndicator; a
      // Material CircularProgressIndicator under this id in the layout would fail the cast.
      id = R.id.memory_progress;
      CircularProgressIndicator memoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgress == null) {
        break missingId;
      }

      id = R.id.memory_total;
      AppCompatTextView memoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (memoryTotal == null) {
        break missingId;
      }

      id = R.id.memory_total_label;
      AppCompatTextView memoryTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryTotalLabel == null) {
        break missingId;
      }

      id = R.id.mobile_data_card;
      MaterialCardView mobileDataCard = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataCard == null) {
        break missingId;
      }

      id = R.id.mobile_data_icon;
      AppCompatImageView mobileDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataIcon == null) {
        break missingId;
      }

      id = R.id.mobile_data_status;
      AppCompatTextView mobileDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataStatus == null) {
        break missingId;
      }

      id = R.id.monitor_card;
      MaterialCardView monitorCard = ViewBindings.findChildViewById(rootView, id);
      if (monitorCard == null) {
        break missingId;
      }

      id = R.id.monitor_icon;
      AppCompatImageView monitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitorIcon == null) {
        break missingId;
      }

      id = R.id.phone_logo;
      AppCompatImageView phoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogo == null) {
        break missingId;
      }

      id = R.id.ram_card;
      MaterialCardView ramCard = ViewBindings.findChildViewById(rootView, id);
      if (ramCard == null) {
        break missingId;
      }

      // Searches for R.id.root_view, an inner ConstraintLayout. Despite the id, this is not the
      // view passed in as rootView, which is the outer scroll container.
      id = R.id.root_view;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.screen_bright_icon;
      AppCompatImageView screenBrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightIcon == null) {
        break missingId;
      }

      id = R.id.screen_bright_status;
      AppCompatTextView screenBrightStatus = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightStatus == null) {
        break missingId;
      }

      id = R.id.screen_rate_card;
      MaterialCardView screenRateCard = ViewBindings.findChildViewById(rootView, id);
      if (screenRateCard == null) {
        break missingId;
      }

      id = R.id.sensor_card;
      MaterialCardView sensorCard = ViewBindings.findChildViewById(rootView, id);
      if (sensorCard == null) {
        break missingId;
      }

      id = R.id.sensor_guideline;
      Guideline sensorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (sensorGuideline == null) {
        break missingId;
      }

      id = R.id.sensor_label;
      AppCompatTextView sensorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensorLabel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.speaker_clean_card;
      MaterialCardView speakerCleanCard = ViewBindings.findChildViewById(rootView, id);
      if (speakerCleanCard == null) {
        break missingId;
      }

      id = R.id.speaker_clean_label;
      AppCompatTextView speakerCleanLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerCleanLabel == null) {
        break missingId;
      }

      id = R.id.spekeaker_guide_line;
      Guideline spekeakerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (spekeakerGuideLine == null) {
        break missingId;
      }

      // startCleanSpeaker is the only MaterialButton bound here; bind attaches no listener to it
      // or to any other view.
      id = R.id.start_clean_speaker;
      MaterialButton startCleanSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (startCleanSpeaker == null) {
        break missingId;
      }

      id = R.id.storage_card;
      MaterialCardView storageCard = ViewBindings.findChildViewById(rootView, id);
      if (storageCard == null) {
        break missingId;
      }

      id = R.id.storage_guide_line;
      Guideline storageGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (storageGuideLine == null) {
        break missingId;
      }

      id = R.id.storage_label;
      AppCompatTextView storageLabel = ViewBindings.findChildViewById(rootView, id);
      if (storageLabel == null) {
        break missingId;
      }

      id = R.id.storage_left;
      AppCompatTextView storageLeft = ViewBindings.findChildViewById(rootView, id);
      if (storageLeft == null) {
        break missingId;
      }

      id = R.id.storage_left_label;
      AppCompatTextView storageLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (storageLeftLabel == null) {
        break missingId;
      }

      id = R.id.storage_level;
      AppCompatTextView storageLevel = ViewBindings.findChildViewById(rootView, id);
      if (storageLevel == null) {
        break missingId;
      }

      // Despite its name, storagePercent is bound as a YPWaveView, not as a text view;
      // storageLevel is the text view next to it in the lookup order.
      id = R.id.storage_percent;
      YPWaveView storagePercent = ViewBindings.findChildViewById(rootView, id);
      if (storagePercent == null) {
        break missingId;
      }

      id = R.id.storage_percent_card;
      MaterialCardView storagePercentCard = ViewBindings.findChildViewById(rootView, id);
      if (storagePercentCard == null) {
        break missingId;
      }

      id = R.id.storage_total;
      AppCompatTextView storageTotal = ViewBindings.findChildViewById(rootView, id);
      if (storageTotal == null) {
        break missingId;
      }

      id = R.id.storage_total_label;
      AppCompatTextView storageTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (storageTotalLabel == null) {
        break missingId;
      }

      id = R.id.tools_card;
      MaterialCardView toolsCard = ViewBindings.findChildViewById(rootView, id);
      if (toolsCard == null) {
        break missingId;
      }

      id = R.id.tools_icon;
      AppCompatImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      id = R.id.txtAppCount;
      AppCompatTextView txtAppCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAppCount == null) {
        break missingId;
      }

      id = R.id.txtSensorCount;
      AppCompatTextView txtSensorCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorCount == null) {
        break missingId;
      }

      id = R.id.wifi_card;
      MaterialCardView wifiCard = ViewBindings.findChildViewById(rootView, id);
      if (wifiCard == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      AppCompatImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all required ids were found.
      id = R.id.wifi_status;
      AppCompatTextView wifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The cast root and
      // scrollView are the same object, passed twice.
      return new FragmentDashboardBinding((NestedScrollView) rootView, adCard,
          binding_adContainer, androidCard, androidVersionDesc, androidVersionName, app1Line,
          appCard, appLabel, battery, batteryCapcity, batteryCapcityInfo, batteryLeft,
          batteryLeftTime, batteryLevel, batteryWaveview, benchmarkCard, benchmarkIcon,
          bluetoothCard, bluetoothIcon, bluetoothStatus, bottomSpace, cleanSpeaker,
          cleanSpeakerTips, scrollView, cpuCard, cpuUsagePercent, cpuWaveview, deviceCard,
          deviceName, deviceNameDesc, deviceInfoProgress, imageApps, imageSensor, memoryGuideLine, memoryLabel,
          memoryLeft, memoryLeftLabel, memoryProgress, memoryTotal, memoryTotalLabel,
          mobileDataCard, mobileDataIcon, mobileDataStatus, monitorCard, monitorIcon, phoneLogo,
          ramCard, rootView2, screenBrightIcon, screenBrightStatus, screenRateCard, sensorCard,
          sensorGuideline, sensorLabel, space, speakerCleanCard, speakerCleanLabel,
          spekeakerGuideLine, startCleanSpeaker, storageCard, storageGuideLine, storageLabel,
          storageLeft, storageLeftLabel, storageLevel, storagePercent, storagePercentCard,
          storageTotal, storageTotalLabel, toolsCard, toolsIcon, txtAppCount, txtSensorCount,
          wifiCard, wifiIcon, wifiStatus);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying only the first missing id. Views later in the
    // lookup order are never checked, so fixing one missing id can reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
