/*
 * Gives direct access to the six views of the network dialog layout: five text views and a
 * progress bar. The inflate overloads produce the root view and pass it to bind, which resolves
 * each child by id in a fixed order and throws NullPointerException for the first one it cannot
 * find, so a returned binding has every field set.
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

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetworkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView isp;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView publicIpAddress;

  @NonNull
  public final TextView timezone;

  private NetworkDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView country,
      @NonNull TextView isp, @NonNull ProgressBar loading, @NonNull TextView organization,
      @NonNull TextView publicIpAddress, @NonNull TextView timezone) {
    this.rootView = rootView;
    this.country = country;
    this.isp = isp;
    this.loading = loading;
    this.organization = organization;
    this.publicIpAddress = publicIpAddress;
    this.timezone = timezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to the dialog's
    // LinearLayout; passing true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run country, isp, loading, organization, public IP address, timezone; if several
    // views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.country;
      TextView country = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.isp;
      TextView isp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isp == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.public_ip_address;
      TextView publicIpAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publicIpAddress == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException here.
      return new NetworkDialogBinding((LinearLayout) rootView, country, isp, loading, organization,
          publicIpAddress, timezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
