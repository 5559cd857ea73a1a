/*
 * Binds a widget layout with a RelativeLayout root. inflate() creates the view tree from its
 * layout resource, and bind() looks up twenty child views by ID, casts each to its expected widget
 * type and stores them in public final fields next to the root. Callers read those fields to
 * change text and images. The constructor is private, so every instance comes from bind() and
 * holds a non-null view for each field.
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

public final class DashboardWidgetLightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot(), which narrows
   * ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView androidName;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final RelativeLayout bluetoothCard;

  @NonNull
  public final ImageView bluetoothStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout locationCard;

  @NonNull
  public final ImageView locationStatus;

  @NonNull
  public final RelativeLayout logoCard;

  @NonNull
  public final RelativeLayout mobileCard;

  @NonNull
  public final ImageView mobileStatus;

  @NonNull
  public final ImageView phoneLogo;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final ImageView ramStatus;

  @NonNull
  public final TextView ramValue;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView storageStatus;

  @NonNull
  public final TextView storageValue;

  @NonNull
  public final RelativeLayout wifiCard;

  @NonNull
  public final ImageView wifiStatus;

  private DashboardWidgetLightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView androidName, @NonNull ImageView battery, @NonNull TextView batteryLevel,
      @NonNull RelativeLayout bluetoothCard, @NonNull ImageView bluetoothStatus,
      @NonNull TextView date, @NonNull RelativeLayout locationCard,
      @NonNull ImageView locationStatus, @NonNull RelativeLayout logoCard,
      @NonNull RelativeLayout mobileCard, @NonNull ImageView mobileStatus,
      @NonNull ImageView phoneLogo, @NonNull TextView phoneName, @NonNull ImageView ramStatus,
      @NonNull TextView ramValue, @NonNull LinearLayout right, @NonNull ImageView storageStatus,
      @NonNull TextView storageValue, @NonNull RelativeLayout wifiCard,
      @NonNull ImageView wifiStatus) {
    // Fields are final, so a binding's views cannot be swapped after construction; a new binding
    // needs a new bind() call.
    this.rootView = rootView;
    this.androidName = androidName;
    this.battery = battery;
    this.batteryLevel = batteryLevel;
    this.bluetoothCard = bluetoothCard;
    this.bluetoothStatus = bluetoothStatus;
    this.date = date;
    this.locationCard = locationCard;
    this.locationStatus = locationStatus;
    this.logoCard = logoCard;
    this.mobileCard = mobileCard;
    this.mobileStatus = mobileStatus;
    this.phoneLogo = phoneLogo;
    this.phoneName = phoneName;
    this.ramStatus = ramStatus;
    this.ramValue = ramValue;
    this.right = right;
    this.storageStatus = storageStatus;
    this.storageValue = storageValue;
    this.wifiCard = wifiCard;
    this.wifiStatus = wifiStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so no container is available to build
    // layout params from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here and the view is added below instead, so bind() always receives
    // the layout's own root rather than the parent. With attachToParent true and a null parent,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.dashboard_main_widget_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetLightBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still names the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only the earliest missing ID
    // is reported and later ones are never searched.
    missingId: {
      id = R.id.android_name;
      // findChildViewById searches the root's descendants. A view with this ID but another type
      // fails the cast with ClassCastException rather than reaching the missing-ID path.
      TextView androidName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (androidName == null) {
        break missingId;
      }

      id = R.id.battery;
      ImageView battery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_level;
      TextView batteryLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.bluetooth_card;
      RelativeLayout bluetoothCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCard == null) {
        break missingId;
      }

      id = R.id.bluetooth_status;
      ImageView bluetoothStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.location_card;
      RelativeLayout locationCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.location_status;
      ImageView locationStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      id = R.id.logo_card;
      RelativeLayout logoCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.mobile_card;
      RelativeLayout mobileCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileCard == null) {
        break missingId;
      }

      id = R.id.mobile_status;
      ImageView mobileStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobileStatus == null) {
        break missingId;
      }

      id = R.id.phone_logo;
      ImageView phoneLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLogo == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.ram_status;
      ImageView ramStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ramStatus == null) {
        break missingId;
      }

      id = R.id.ram_value;
      TextView ramValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ramValue == null) {
        break missingId;
      }

      id = R.id.right;
      // The only LinearLayout among the children; if this container's type changes in the layout,
      // the cast here and the field type must change with it.
      LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.storage_status;
      ImageView storageStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      id = R.id.storage_value;
      TextView storageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storageValue == null) {
        break missingId;
      }

      id = R.id.wifi_card;
      RelativeLayout wifiCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiCard == null) {
        break missingId;
      }

      id = R.id.wifi_status;
      ImageView wifiStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root itself is cast to RelativeLayout,
      // so a layout whose top-level element has another type fails here.
      return new DashboardWidgetLightBinding((RelativeLayout) rootView, androidName, battery,
          batteryLevel, bluetoothCard, bluetoothStatus, date, locationCard, locationStatus, logoCard,
          mobileCard, mobileStatus, phoneLogo, phoneName, ramStatus, ramValue, right, storageStatus,
          storageValue, wifiCard, wifiStatus);
    }
    // Turns the numeric ID left in id into its resource name. For example, if date is missing, id
    // still holds R.id.date and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
