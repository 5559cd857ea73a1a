/*
 * Binds the fragment_speedtest layout, a ConstraintLayout root holding an app bar with toolbar and
 * back button, a DashboardView, text views for download and upload speed, latency, jitter,
 * location and provider, two inner ConstraintLayout sections and a start button. The inflate
 * overloads create the view tree and pass it to bind, which looks up 13 ids in order and stops at
 * the first one it cannot find. A binding is built only after every lookup succeeds, so every
 * public field holds a view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pritalia.peltatec.devinfo.widget.DashboardView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSpeedtestBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind, so the outer layout
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton back;

  /**
   * Typed as DashboardView, so the view behind the download id must be that class or a subclass;
   * otherwise the assignment in bind fails.
   */
  @NonNull
  public final DashboardView download;

  @NonNull
  public final AppCompatTextView downloadSpeed;

  @NonNull
  public final AppCompatTextView jitter;

  @NonNull
  public final AppCompatTextView latency;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView provider;

  /**
   * This section and vpsInfo are inner ConstraintLayouts found by id, so they are separate objects
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout speedInfo;

  @NonNull
  public final AppCompatButton startTest;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView uploadSpeed;

  @NonNull
  public final ConstraintLayout vpsInfo;

  /**
   * Private, reachable only from bind, which passes the views in exactly this parameter order.
   */
  private FragmentSpeedtestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton back,
      @NonNull DashboardView download, @NonNull AppCompatTextView downloadSpeed,
      @NonNull AppCompatTextView jitter, @NonNull AppCompatTextView latency,
      @NonNull AppCompatTextView location, @NonNull AppCompatTextView provider,
      @NonNull ConstraintLayout speedInfo, @NonNull AppCompatButton startTest,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView uploadSpeed,
      @NonNull ConstraintLayout vpsInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.download = download;
    this.downloadSpeed = downloadSpeed;
    this.jitter = jitter;
    this.latency = latency;
    this.location = location;
    this.provider = provider;
    this.speedInfo = speedInfo;
    this.startTest = startTest;
    this.toolbar = toolbar;
    this.uploadSpeed = uploadSpeed;
    this.vpsInfo = vpsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller has to add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the flag below decide whether to add the root, so the
    // parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_speedtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedtestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // App bar, back button and toolbar are all required, so a layout variant without the top bar
      // cannot be bound.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      DashboardView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_speed;
      AppCompatTextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.jitter;
      AppCompatTextView jitter = ViewBindings.findChildViewById(rootView, id);
      if (jitter == null) {
        break missingId;
      }

      id = R.id.latency;
      AppCompatTextView latency = ViewBindings.findChildViewById(rootView, id);
      if (latency == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.provider;
      AppCompatTextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      // speed_info and vps_info are looked up as children of the root, so they must carry these
      // ids somewhere inside the tree, not on the root itself.
      id = R.id.speed_info;
      ConstraintLayout speedInfo = ViewBindings.findChildViewById(rootView, id);
      if (speedInfo == null) {
        break missingId;
      }

      // AppCompatButton here, while back is a MaterialButton; the cast each lookup implies must
      // match the class used in the layout.
      id = R.id.start_test;
      AppCompatButton startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      AppCompatTextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      id = R.id.vps_info;
      ConstraintLayout vpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpsInfo == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed; the root cast throws ClassCastException if the
      // outer element is not a ConstraintLayout.
      return new FragmentSpeedtestBinding((ConstraintLayout) rootView, appbar, back, download,
          downloadSpeed, jitter, latency, location, provider, speedInfo, startTest, toolbar,
          uploadSpeed, vpsInfo);
    }
    // Builds the exception text from the resource name of the first id that failed, following the
    // order of the checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
