/*
 * Binds the five required child views of the dashboard_medium_widget_dark layout to typed public
 * fields under a LinearLayout root. Both inflate overloads end in bind, which looks up each child
 * by id and then either builds the instance or throws, naming the first id it could not find. A
 * returned binding therefore has every field set, and the private constructor assigns each final
 * field once.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DashboardMediumWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout logoCard;

  @NonNull
  public final ImageView phoneLogo;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final ImageView ramStatus;

  @NonNull
  public final ImageView storageStatus;

  private DashboardMediumWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout logoCard, @NonNull ImageView phoneLogo, @NonNull TextView phoneName,
      @NonNull ImageView ramStatus, @NonNull ImageView storageStatus) {
    this.rootView = rootView;
    this.logoCard = logoCard;
    this.phoneLogo = phoneLogo;
    this.phoneName = phoneName;
    this.ramStatus = ramStatus;
    this.storageStatus = storageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMediumWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMediumWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, and a given parent still supplies the layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_medium_widget_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMediumWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.logo_card;
      RelativeLayout logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.phone_logo;
      ImageView phoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogo == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.ram_status;
      ImageView ramStatus = ViewBindings.findChildViewById(rootView, id);
      if (ramStatus == null) {
        break missingId;
      }

      id = R.id.storage_status;
      ImageView storageStatus = ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DashboardMediumWidgetBinding((LinearLayout) rootView, logoCard, phoneLogo,
          phoneName, ramStatus, storageStatus);
    }
    // Reached only by a break, when id holds the last id tried. For example, if logoCard and
    // phoneLogo were found but phoneName was not, the message names R.id.phone_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
