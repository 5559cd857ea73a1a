/*
 * Binds the device screen layout, whose root is a ConstraintLayout, to fourteen typed view fields:
 * cards, headers, containers and a logo. inflate creates the view tree from
 * R.layout.fragment_device and passes it to bind. bind resolves each id in a fixed order and
 * constructs the binding only if all fourteen are present. A missing id ends the lookup at once
 * and surfaces as a NullPointerException carrying that id's resource name; this class itself only
 * holds references.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bluetoothContainer;

  @NonNull
  public final TextView bluetoothHeader;

  @NonNull
  public final MaterialCardView device;

  @NonNull
  public final MaterialCardView deviceDetails;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceNameDesc;

  @NonNull
  public final MaterialCardView drm;

  @NonNull
  public final MaterialCardView drm2;

  @NonNull
  public final LinearLayoutCompat idContainer;

  @NonNull
  public final LinearLayoutCompat otherContainer;

  @NonNull
  public final TextView otherHeader;

  @NonNull
  public final LinearLayoutCompat phoneContainer;

  /**
   * phoneHeader is itself a ConstraintLayout, distinct from the root one, and is found by id like
   * the other views.
   */
  @NonNull
  public final ConstraintLayout phoneHeader;

  @NonNull
  public final AppCompatImageView phoneLogo;

  /**
   * Only bind calls this, and only with non-null views, so the NonNull annotations on the fields
   * hold for every instance.
   */
  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bluetoothContainer, @NonNull TextView bluetoothHeader,
      @NonNull MaterialCardView device, @NonNull MaterialCardView deviceDetails,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceNameDesc,
      @NonNull MaterialCardView drm, @NonNull MaterialCardView drm2,
      @NonNull LinearLayoutCompat idContainer, @NonNull LinearLayoutCompat otherContainer,
      @NonNull TextView otherHeader, @NonNull LinearLayoutCompat phoneContainer,
      @NonNull ConstraintLayout phoneHeader, @NonNull AppCompatImageView phoneLogo) {
    this.rootView = rootView;
    this.bluetoothContainer = bluetoothContainer;
    this.bluetoothHeader = bluetoothHeader;
    this.device = device;
    this.deviceDetails = deviceDetails;
    this.deviceName = deviceName;
    this.deviceNameDesc = deviceNameDesc;
    this.drm = drm;
    this.drm2 = drm2;
    this.idContainer = idContainer;
    this.otherContainer = otherContainer;
    this.otherHeader = otherHeader;
    this.phoneContainer = phoneContainer;
    this.phoneHeader = phoneHeader;
    this.phoneLogo = phoneLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attachment happens below, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after addView has
    // already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if device_details is absent but bluetooth_container, bluetooth_header and device
    // are present, the fourth lookup breaks out with id set to R.id.device_details and the
    // remaining ten lookups never run.
    missingId: {
      id = R.id.bluetooth_container;
      LinearLayoutCompat bluetoothContainer = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothContainer == null) {
        break missingId;
      }

      id = R.id.bluetooth_header;
      TextView bluetoothHeader = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothHeader == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type of this variable decides the cast. A view of
      // another type under R.id.device throws ClassCastException here rather than being reported
      // as missing.
      id = R.id.device;
      MaterialCardView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_details;
      MaterialCardView deviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetails == null) {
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

      id = R.id.drm;
      MaterialCardView drm = ViewBindings.findChildViewById(rootView, id);
      if (drm == null) {
        break missingId;
      }

      id = R.id.drm2;
      MaterialCardView drm2 = ViewBindings.findChildViewById(rootView, id);
      if (drm2 == null) {
        break missingId;
      }

      id = R.id.id_container;
      LinearLayoutCompat idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.other_container;
      LinearLayoutCompat otherContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      id = R.id.other_header;
      TextView otherHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherHeader == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_header;
      ConstraintLayout phoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeader == null) {
        break missingId;
      }

      id = R.id.phone_logo;
      AppCompatImageView phoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogo == null) {
        break missingId;
      }

      // The root cast is checked only here, after all fourteen child lookups; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, bluetoothContainer,
          bluetoothHeader, device, deviceDetails, deviceName, deviceNameDesc, drm, drm2,
          idContainer, otherContainer, otherHeader, phoneContainer, phoneHeader, phoneLogo);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
