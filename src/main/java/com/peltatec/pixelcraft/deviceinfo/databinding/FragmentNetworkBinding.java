/*
 * Binds the network screen's layout to typed view references, so callers can reach its Wi-Fi,
 * mobile data and SIM cards, their headers and containers, and its buttons without repeated
 * lookups. Either inflate overload builds the fragment_network layout and passes its root to bind,
 * and bind is the only place a FragmentNetworkBinding is created. bind resolves the 26 child views
 * one at a time in a fixed order and throws on the first one that is absent, so a returned binding
 * has every field filled. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances do not change after construction, and every view field is final and public, so callers
 * read the views directly without getters.
 */
public final class FragmentNetworkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialCardView mobile;

  @NonNull
  public final AppCompatTextView mobileDataHeader;

  @NonNull
  public final LinearLayoutCompat mobileDataInfo;

  @NonNull
  public final LinearLayoutCompat mobileRoot;

  @NonNull
  public final MaterialButton nearWifi;

  @NonNull
  public final MaterialButton publicIp;

  @NonNull
  public final MaterialCardView sim1;

  @NonNull
  public final AppCompatTextView sim1Header;

  @NonNull
  public final LinearLayoutCompat sim1Root;

  @NonNull
  public final MaterialCardView sim2;

  @NonNull
  public final AppCompatTextView sim2Header;

  @NonNull
  public final LinearLayoutCompat sim2Root;

  @NonNull
  public final MaterialCardView wifi;

  @NonNull
  public final AppCompatTextView wifiFeatureHeader;

  @NonNull
  public final LinearLayoutCompat wifiFeatureRoot;

  @NonNull
  public final MaterialCardView wifiFeatureSupport;

  @NonNull
  public final AppCompatTextView wifiHeader;

  @NonNull
  public final ConstraintLayout wifiHeaderView;

  @NonNull
  public final AppCompatTextView wifiIpTv;

  @NonNull
  public final AppCompatTextView wifiName;

  @NonNull
  public final LinearLayout wifiNameContainer;

  @NonNull
  public final LinearLayoutCompat wifiRoot;

  @NonNull
  public final MaterialButton wifiSettings;

  @NonNull
  public final AppCompatImageView wifiStrength;

  @NonNull
  public final AppCompatTextView wifiStrengthTv;

  /**
   * Private so that bind, after checking every lookup, is the only caller. The argument order must
   * match bind's final call, because many parameters share a type and a swap would still compile.
   */
  private FragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialCardView mobile,
      @NonNull AppCompatTextView mobileDataHeader, @NonNull LinearLayoutCompat mobileDataInfo,
      @NonNull LinearLayoutCompat mobileRoot, @NonNull MaterialButton nearWifi,
      @NonNull MaterialButton publicIp, @NonNull MaterialCardView sim1,
      @NonNull AppCompatTextView sim1Header, @NonNull LinearLayoutCompat sim1Root,
      @NonNull MaterialCardView sim2, @NonNull AppCompatTextView sim2Header,
      @NonNull LinearLayoutCompat sim2Root, @NonNull MaterialCardView wifi,
      @NonNull AppCompatTextView wifiFeatureHeader, @NonNull LinearLayoutCompat wifiFeatureRoot,
      @NonNull MaterialCardView wifiFeatureSupport, @NonNull AppCompatTextView wifiHeader,
      @NonNull ConstraintLayout wifiHeaderView, @NonNull AppCompatTextView wifiIpTv,
      @NonNull AppCompatTextView wifiName, @NonNull LinearLayout wifiNameContainer,
      @NonNull LinearLayoutCompat wifiRoot, @NonNull MaterialButton wifiSettings,
      @NonNull AppCompatImageView wifiStrength, @NonNull AppCompatTextView wifiStrengthTv) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.mobile = mobile;
    this.mobileDataHeader = mobileDataHeader;
    this.mobileDataInfo = mobileDataInfo;
    this.mobileRoot = mobileRoot;
    this.nearWifi = nearWifi;
    this.publicIp = publicIp;
    this.sim1 = sim1;
    this.sim1Header = sim1Header;
    this.sim1Root = sim1Root;
    this.sim2 = sim2;
    this.sim2Header = sim2Header;
    this.sim2Root = sim2Root;
    this.wifi = wifi;
    this.wifiFeatureHeader = wifiFeatureHeader;
    this.wifiFeatureRoot = wifiFeatureRoot;
    this.wifiFeatureSupport = wifiFeatureSupport;
    this.wifiHeader = wifiHeader;
    this.wifiHeaderView = wifiHeaderView;
    this.wifiIpTv = wifiIpTv;
    this.wifiName = wifiName;
    this.wifiNameContainer = wifiNameContainer;
    this.wifiRoot = wifiRoot;
    this.wifiSettings = wifiSettings;
    this.wifiStrength = wifiStrength;
    this.wifiStrengthTv = wifiStrengthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so every public field refers to a view beneath this
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. The caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and attaching happens separately below, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // The labeled block acts as a jump target. A failed lookup breaks out to the error path, while
    // success returns from inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID. The result is cast to the declared type, so a view of an unrelated class with this ID
      // throws ClassCastException instead of breaking out.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.mobile;
      MaterialCardView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_data_header;
      AppCompatTextView mobileDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataHeader == null) {
        break missingId;
      }

      id = R.id.mobile_data_info;
      LinearLayoutCompat mobileDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataInfo == null) {
        break missingId;
      }

      id = R.id.mobile_root;
      LinearLayoutCompat mobileRoot = ViewBindings.findChildViewById(rootView, id);
      if (mobileRoot == null) {
        break missingId;
      }

      id = R.id.near_wifi;
      MaterialButton nearWifi = ViewBindings.findChildViewById(rootView, id);
      if (nearWifi == null) {
        break missingId;
      }

      id = R.id.public_ip;
      MaterialButton publicIp = ViewBindings.findChildViewById(rootView, id);
      if (publicIp == null) {
        break missingId;
      }

      id = R.id.sim1;
      MaterialCardView sim1 = ViewBindings.findChildViewById(rootView, id);
      if (sim1 == null) {
        break missingId;
      }

      // Looked up under sim_1_header, not sim1_header, so the field name and the ID spelling
      // differ.
      id = R.id.sim_1_header;
      AppCompatTextView sim1Header = ViewBindings.findChildViewById(rootView, id);
      if (sim1Header == null) {
        break missingId;
      }

      id = R.id.sim1_root;
      LinearLayoutCompat sim1Root = ViewBindings.findChildViewById(rootView, id);
      if (sim1Root == null) {
        break missingId;
      }

      id = R.id.sim2;
      MaterialCardView sim2 = ViewBindings.findChildViewById(rootView, id);
      if (sim2 == null) {
        break missingId;
      }

      id = R.id.sim2_header;
      AppCompatTextView sim2Header = ViewBindings.findChildViewById(rootView, id);
      if (sim2Header == null) {
        break missingId;
      }

      id = R.id.sim2_root;
      LinearLayoutCompat sim2Root = ViewBindings.findChildViewById(rootView, id);
      if (sim2Root == null) {
        break missingId;
      }

      id = R.id.wifi;
      MaterialCardView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      id = R.id.wifi_feature_header;
      AppCompatTextView wifiFeatureHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiFeatureHeader == null) {
        break missingId;
      }

      id = R.id.wifi_feature_root;
      LinearLayoutCompat wifiFeatureRoot = ViewBindings.findChildViewById(rootView, id);
      if (wifiFeatureRoot == null) {
        break missingId;
      }

      id = R.id.wifi_feature_support;
      MaterialCardView wifiFeatureSupport = ViewBindings.findChildViewById(rootView, id);
      if (wifiFeatureSupport == null) {
        break missingId;
      }

      id = R.id.wifi_header;
      AppCompatTextView wifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiHeader == null) {
        break missingId;
      }

      id = R.id.wifi_header_view;
      ConstraintLayout wifiHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (wifiHeaderView == null) {
        break missingId;
      }

      id = R.id.wifi_ip_tv;
      AppCompatTextView wifiIpTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpTv == null) {
        break missingId;
      }

      // Example: if the layout lacks wifi_name, the 20 lookups before it succeed and id is left at
      // R.id.wifi_name. The break then skips the remaining five lookups and leads to an exception
      // naming that ID.
      id = R.id.wifi_name;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_name_container;
      LinearLayout wifiNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameContainer == null) {
        break missingId;
      }

      id = R.id.wifi_root;
      LinearLayoutCompat wifiRoot = ViewBindings.findChildViewById(rootView, id);
      if (wifiRoot == null) {
        break missingId;
      }

      id = R.id.wifi_settings;
      MaterialButton wifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettings == null) {
        break missingId;
      }

      id = R.id.wifi_strength;
      AppCompatImageView wifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrength == null) {
        break missingId;
      }

      id = R.id.wifi_strength_tv;
      AppCompatTextView wifiStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrengthTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNetworkBinding((ConstraintLayout) rootView, buttonContainer, mobile,
          mobileDataHeader, mobileDataInfo, mobileRoot, nearWifi, publicIp, sim1, sim1Header,
          sim1Root, sim2, sim2Header, sim2Root, wifi, wifiFeatureHeader, wifiFeatureRoot,
          wifiFeatureSupport, wifiHeader, wifiHeaderView, wifiIpTv, wifiName, wifiNameContainer,
          wifiRoot, wifiSettings, wifiStrength, wifiStrengthTv);
    }
    // getResourceName gives the full name of the ID in package:id/entry form, so the message shows
    // which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. Failure is an unchecked NullPointerException, so
    // nothing in the method signatures warns callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
