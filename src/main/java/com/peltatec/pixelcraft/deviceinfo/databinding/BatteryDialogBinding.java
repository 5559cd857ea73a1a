/*
 * Wraps the dialog_battery_optimization layout, exposing its FrameLayout root and three children:
 * a close button, a confirm button and an icon. inflate creates the tree detached, adds it to a
 * parent only if asked, and passes it to bind. bind finds each child by id in a fixed order and
 * throws on the first one that is absent, so every instance holds three non-null views.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

public final class BatteryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final AppCompatImageView icon;

  private BatteryDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeBtn, @NonNull MaterialButton confirm,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not parent, is what bind receives; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new BatteryDialogBinding((FrameLayout) rootView, closeBtn, confirm, icon);
    }
    // Example: if close_btn and confirm are found but icon is absent, id equals R.id.icon here and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
