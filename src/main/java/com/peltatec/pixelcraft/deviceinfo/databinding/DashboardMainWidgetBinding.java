/*
 * Gives typed access to the views of the dashboard_main_widget layout: cards for date, battery,
 * RAM, storage, Wi-Fi, Bluetooth, mobile, location, Android version and logo, plus the text and
 * image views inside them. The inflate overloads build the tree and pass it to bind. bind looks up
 * twenty-five children by id, uses the root itself for one more field, and then calls the private
 * constructor. A missing view ends bind with a NullPointerException that names its resource, and
 * nothing is partly built.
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

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardMainWidgetBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; rootLayout below refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout androidCard;

  @NonNull
  public final TextView androidName;

  /**
   * Looked up under R.id.battery, which is an ImageView in this layout. Do not confuse it with
   * batteryLevel (R.id.battery_level) or batteryCard (R.id.battery_card).
   */
  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final LinearLayout batteryCard;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final RelativeLayout bluetoothCard;

  @NonNull
  public final ImageView bluetoothStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateCard;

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
  public final RelativeLayout ramCard;

  @NonNull
  public final ImageView ramStatus;

  @NonNull
  public final TextView ramValue;

  /**
   * Looked up under R.id.right, not under a name matching this field.
   */
  @NonNull
  public final LinearLayout rightPanel;

  /**
   * No lookup is made for this field; bind assigns the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout storageCard;

  @NonNull
  public final ImageView storageStatus;

  @NonNull
  public final TextView storageValue;

  @NonNull
  public final RelativeLayout wifiCard;

  @NonNull
  public final ImageView wifiStatus;

  /**
   * The parameter order differs from the field order: storageCard, storageStatus and storageValue
   * come before rootLayout here. The call at the end of bind follows this order, so any new view
   * must be added to both in the same position.
   */
  private DashboardMainWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout androidCard, @NonNull TextView androidName,
      @NonNull ImageView batteryIcon, @NonNull LinearLayout batteryCard,
      @NonNull TextView batteryLevel, @NonNull RelativeLayout bluetoothCard,
      @NonNull ImageView bluetoothStatus, @NonNull TextView date,
      @NonNull RelativeLayout dateCard, @NonNull RelativeLayout locationCard,
      @NonNull ImageView locationStatus, @NonNull RelativeLayout logoCard,
      @NonNull RelativeLayout mobileCard, @NonNull ImageView mobileStatus,
      @NonNull ImageView phoneLogo, @NonNull TextView phoneName, @NonNull RelativeLayout ramCard,
      @NonNull ImageView ramStatus, @NonNull TextView ramValue, @NonNull LinearLayout rightPanel,
      @NonNull RelativeLayout storageCard, @NonNull ImageView storageStatus,
      @NonNull TextView storageValue, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout wifiCard, @NonNull ImageView wifiStatus) {
    this.rootView = rootView;
    this.androidCard = androidCard;
    this.androidName = androidName;
    this.batteryIcon = batteryIcon;
    this.batteryCard = batteryCard;
    this.batteryLevel = batteryLevel;
    this.bluetoothCard = bluetoothCard;
    this.bluetoothStatus = bluetoothStatus;
    this.date = date;
    this.dateCard = dateCard;
    this.locationCard = locationCard;
    this.locationStatus = locationStatus;
    this.logoCard = logoCard;
    this.mobileCard = mobileCard;
    this.mobileStatus = mobileStatus;
    this.phoneLogo = phoneLogo;
    this.phoneName = phoneName;
    this.ramCard = ramCard;
    this.ramStatus = ramStatus;
    this.ramValue = ramValue;
    this.rightPanel = rightPanel;
    this.rootLayout = rootLayout;
    this.storageCard = storageCard;
    this.storageStatus = storageStatus;
    this.storageValue = storageValue;
    this.wifiCard = wifiCard;
    this.wifiStatus = wifiStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static DashboardMainWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMainWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.dashboard_main_widget, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which view is reported when several are missing: android_card is
   * checked first and wifi_status last.
   */
  @NonNull
  public static DashboardMainWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report. Because id is
    // set just before each lookup, it always holds the id of the view that was not found.
    missingId: {
      id = R.id.android_card;
      // findChildViewById searches below rootView for the id. The assignment casts the result, so
      // a view with this id but a different class throws ClassCastException.
      RelativeLayout androidCard = ViewBindings.findChildViewById(rootView, id);
      if (androidCard == null) {
        break missingId;
      }

      id = R.id.android_name;
      TextView androidName = ViewBindings.findChildViewById(rootView, id);
      if (androidName == null) {
        break missingId;
      }

      id = R.id.battery;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.battery_card;
      LinearLayout batteryCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryCard == null) {
        break missingId;
      }

      id = R.id.battery_level;
      TextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.bluetooth_card;
      RelativeLayout bluetoothCard = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCard == null) {
        break missingId;
      }

      id = R.id.bluetooth_status;
      ImageView bluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_card;
      RelativeLayout dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.location_card;
      RelativeLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.location_status;
      ImageView locationStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      id = R.id.logo_card;
      RelativeLayout logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.mobile_card;
      RelativeLayout mobileCard = ViewBindings.findChildViewById(rootView, id);
      if (mobileCard == null) {
        break missingId;
      }

      id = R.id.mobile_status;
      ImageView mobileStatus = ViewBindings.findChildViewById(rootView, id);
      if (mobileStatus == null) {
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

      id = R.id.ram_card;
      RelativeLayout ramCard = ViewBindings.findChildViewById(rootView, id);
      if (ramCard == null) {
        break missingId;
      }

      id = R.id.ram_status;
      ImageView ramStatus = ViewBindings.findChildViewById(rootView, id);
      if (ramStatus == null) {
        break missingId;
      }

      id = R.id.ram_value;
      TextView ramValue = ViewBindings.findChildViewById(rootView, id);
      if (ramValue == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.storage_card;
      RelativeLayout storageCard = ViewBindings.findChildViewById(rootView, id);
      if (storageCard == null) {
        break missingId;
      }

      id = R.id.storage_status;
      ImageView storageStatus = ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      id = R.id.storage_value;
      TextView storageValue = ViewBindings.findChildViewById(rootView, id);
      if (storageValue == null) {
        break missingId;
      }

      // This cast runs between the storage and Wi-Fi lookups. If the root is not a RelativeLayout,
      // bind throws ClassCastException here, before the wifi_card and wifi_status checks run, even
      // when those views are absent.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.wifi_card;
      RelativeLayout wifiCard = ViewBindings.findChildViewById(rootView, id);
      if (wifiCard == null) {
        break missingId;
      }

      id = R.id.wifi_status;
      ImageView wifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups found a view. The arguments follow the
      // constructor's order, with rootLayout placed after storageValue.
      return new DashboardMainWidgetBinding((RelativeLayout) rootView, androidCard, androidName,
          batteryIcon, batteryCard, batteryLevel, bluetoothCard, bluetoothStatus, date, dateCard,
          locationCard, locationStatus, logoCard, mobileCard, mobileStatus, phoneLogo, phoneName,
          ramCard, ramStatus, ramValue, rightPanel, storageCard, storageStatus, storageValue,
          rootLayout, wifiCard, wifiStatus);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
