/*
 * Gives typed access to the views of the activity_floatmonitor layout: its switches, two seek
 * bars, two cards, app bar and toolbar. Either inflate overload builds the view tree and hands it
 * to bind. bind, which callers can also use on a tree inflated elsewhere, finds every required
 * child by id and only then calls the private constructor. Each field is set once and never
 * reassigned, so an instance stays tied to the single view tree it was built from.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFloatmonitorBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout; a root of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.alpha. Some names here differ from their ids: fontSeekBar is R.id.font,
   * monitorCard is R.id.monitor, settingsCard is R.id.settings and appBar is R.id.appbar, so
   * search the layout by id.
   */
  @NonNull
  public final AppCompatSeekBar alphaSeekBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwitchCompat battery;

  @NonNull
  public final SwitchCompat batteryCurrent;

  @NonNull
  public final LinearLayout batteryCurrentContainer;

  @NonNull
  public final SwitchCompat cpu;

  @NonNull
  public final AppCompatSeekBar fontSeekBar;

  @NonNull
  public final SwitchCompat fps;

  @NonNull
  public final MaterialCardView monitorCard;

  @NonNull
  public final SwitchCompat network;

  @NonNull
  public final SwitchCompat ram;

  @NonNull
  public final MaterialCardView settingsCard;

  @NonNull
  public final SwitchCompat signal;

  @NonNull
  public final SwitchCompat temperature;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwitchCompat traffic;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field holds null.
   * Many parameters share a type, so reordering them would still compile but would wire views to
   * the wrong fields.
   */
  private ActivityFloatmonitorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alphaSeekBar, @NonNull AppBarLayout appBar,
      @NonNull SwitchCompat battery, @NonNull SwitchCompat batteryCurrent,
      @NonNull LinearLayout batteryCurrentContainer, @NonNull SwitchCompat cpu,
      @NonNull AppCompatSeekBar fontSeekBar, @NonNull SwitchCompat fps,
      @NonNull MaterialCardView monitorCard, @NonNull SwitchCompat network,
      @NonNull SwitchCompat ram, @NonNull MaterialCardView settingsCard,
      @NonNull SwitchCompat signal, @NonNull SwitchCompat temperature,
      @NonNull MaterialToolbar toolbar, @NonNull SwitchCompat traffic) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.appBar = appBar;
    this.battery = battery;
    this.batteryCurrent = batteryCurrent;
    this.batteryCurrentContainer = batteryCurrentContainer;
    this.cpu = cpu;
    this.fontSeekBar = fontSeekBar;
    this.fps = fps;
    this.monitorCard = monitorCard;
    this.network = network;
    this.ram = ram;
    this.settingsCard = settingsCard;
    this.signal = signal;
    this.temperature = temperature;
    this.toolbar = toolbar;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent; parent
    // still supplies the root's layout params. Attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.activity_floatmonitor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order written, alpha first and traffic last, and fails on the first
   * one absent. If both R.id.cpu and R.id.traffic are missing, the message names cpu.
   */
  @NonNull
  public static ActivityFloatmonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // naming the missing view for the code after the block.
    missingId: {
      id = R.id.alpha;
      // The generic result of findChildViewById is cast on assignment, so a view with this id but
      // a different class throws ClassCastException instead of yielding null.
      AppCompatSeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.battery;
      SwitchCompat battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_current;
      SwitchCompat batteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrent == null) {
        break missingId;
      }

      id = R.id.battery_current_container;
      LinearLayout batteryCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrentContainer == null) {
        break missingId;
      }

      id = R.id.cpu;
      SwitchCompat cpu = ViewBindings.findChildViewById(rootView, id);
      if (cpu == null) {
        break missingId;
      }

      id = R.id.font;
      AppCompatSeekBar fontSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSeekBar == null) {
        break missingId;
      }

      id = R.id.fps;
      SwitchCompat fps = ViewBindings.findChildViewById(rootView, id);
      if (fps == null) {
        break missingId;
      }

      id = R.id.monitor;
      MaterialCardView monitorCard = ViewBindings.findChildViewById(rootView, id);
      if (monitorCard == null) {
        break missingId;
      }

      id = R.id.network;
      SwitchCompat network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.ram;
      SwitchCompat ram = ViewBindings.findChildViewById(rootView, id);
      if (ram == null) {
        break missingId;
      }

      id = R.id.settings;
      MaterialCardView settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.signal;
      SwitchCompat signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.temperature;
      SwitchCompat temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traffic;
      SwitchCompat traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast happens here, after the
      // lookups.
      return new ActivityFloatmonitorBinding((LinearLayout) rootView, alphaSeekBar, appBar,
          battery, batteryCurrent, batteryCurrentContainer, cpu, fontSeekBar, fps, monitorCard,
          network, ram, settingsCard, signal, temperature, toolbar, traffic);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
