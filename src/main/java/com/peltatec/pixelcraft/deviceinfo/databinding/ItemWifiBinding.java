/*
 * Binds the Wi-Fi item layout to typed references for an info container, name and vendor texts,
 * and a strength image. inflate builds item_wifi and passes its root to bind. bind looks up the
 * four views in order and throws on the first absent one, so a returned binding holds all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout wifiInfo;

  /**
   * This item's own wifi_name, separate from the view with the same ID in the network screen
   * binding. Each lookup searches only beneath the root passed to bind.
   */
  @NonNull
  public final AppCompatTextView wifiName;

  @NonNull
  public final AppCompatImageView wifiStrength;

  @NonNull
  public final AppCompatTextView wifiVendor;

  private ItemWifiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout wifiInfo,
      @NonNull AppCompatTextView wifiName, @NonNull AppCompatImageView wifiStrength,
      @NonNull AppCompatTextView wifiVendor) {
    this.rootView = rootView;
    this.wifiInfo = wifiInfo;
    this.wifiName = wifiName;
    this.wifiStrength = wifiStrength;
    this.wifiVendor = wifiVendor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned. A given parent only supplies layout
    // parameters, and attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    int id;
    // Example: if wifi_strength is absent, wifi_info and wifi_name are found, id stays at
    // R.id.wifi_strength, and wifi_vendor is never looked up.
    missingId: {
      id = R.id.wifi_info;
      LinearLayout wifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfo == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_strength;
      AppCompatImageView wifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrength == null) {
        break missingId;
      }

      id = R.id.wifi_vendor;
      AppCompatTextView wifiVendor = ViewBindings.findChildViewById(rootView, id);
      if (wifiVendor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new ItemWifiBinding((ConstraintLayout) rootView, wifiInfo, wifiName, wifiStrength,
          wifiVendor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
