/*
 * Binds one sensor card: an icon and five text views for names, vendor, power and wake-up type,
 * held under a MaterialCardView root. Calling inflate with a parent and attachToParent false
 * yields a detached card that the caller can add later. bind checks the six children in order and
 * throws naming the first missing id; a returned binding has all fields non-null.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSensorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sensorName;

  @NonNull
  public final TextView sensorOriName;

  @NonNull
  public final TextView sensorPower;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final TextView wakeUpType;

  private ItemSensorBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView sensorName, @NonNull TextView sensorOriName,
      @NonNull TextView sensorPower, @NonNull TextView vendorName,
      @NonNull TextView wakeUpType) {
    this.rootView = rootView;
    this.icon = icon;
    this.sensorName = sensorName;
    this.sensorOriName = sensorOriName;
    this.sensorPower = sensorPower;
    this.vendorName = vendorName;
    this.wakeUpType = wakeUpType;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first gap. If icon and vendor_name are both absent, the message names
    // icon, since its check breaks out first.
    missingId: {
      ImageView icon;
      id = R.id.icon;
      icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      TextView sensorName;
      id = R.id.sensor_name;
      sensorName = ViewBindings.findChildViewById(rootView, id);
      if (sensorName == null) {
        break missingId;
      }

      TextView sensorOriName;
      id = R.id.sensor_ori_name;
      sensorOriName = ViewBindings.findChildViewById(rootView, id);
      if (sensorOriName == null) {
        break missingId;
      }

      TextView sensorPower;
      id = R.id.sensor_power;
      sensorPower = ViewBindings.findChildViewById(rootView, id);
      if (sensorPower == null) {
        break missingId;
      }

      TextView vendorName;
      id = R.id.vendor_name;
      vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      TextView wakeUpType;
      id = R.id.wake_up_type;
      wakeUpType = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpType == null) {
        break missingId;
      }

      // The cast assumes the item root is a MaterialCardView; any other root type raises
      // ClassCastException.
      return new ItemSensorBinding((MaterialCardView) rootView, icon, sensorName, sensorOriName,
          sensorPower, vendorName, wakeUpType);
    }
    // Control reaches here only through a break, with id set to the failed lookup; a successful
    // bind returns earlier and never resolves a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
