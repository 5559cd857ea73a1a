/*
 * Wraps the three text views of the list_item_permission_local_data row and its RelativeLayout
 * root. inflate creates the row and passes it to bind. bind finds affected_apps, permission_name
 * and permission_simple_name in that order under the root. It stops at the first absent one with a
 * NullPointerException that names it; otherwise it builds the object.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ListItemPermissionLocalDataBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView affectedApps;

  @androidx.annotation.NonNull
  public final TextView permissionName;

  @androidx.annotation.NonNull
  public final TextView permissionSimpleName;

  /**
   * Only stores the references. The non-null guarantees come from bind, which is the only place
   * this private constructor is called.
   */
  private ListItemPermissionLocalDataBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView affectedApps,
      @androidx.annotation.NonNull TextView permissionName,
      @androidx.annotation.NonNull TextView permissionSimpleName) {
    this.rootView = rootView;
    this.affectedApps = affectedApps;
    this.permissionName = permissionName;
    this.permissionSimpleName = permissionSimpleName;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListItemPermissionLocalDataBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater resolve the row's layout parameters even when
   * attachToParent is false, so the row keeps its width and height settings when it is attached
   * later. A true flag with a null parent fails at parent.addView with NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ListItemPermissionLocalDataBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_permission_local_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListItemPermissionLocalDataBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    // If permission_name is missing, for example, id still equals R.id.permission_name when the
    // break leaves the block, so that name appears in the message.
    missingId: {
      id = R.id.affected_apps;
      TextView affectedApps = ViewBindings.findChildViewById(rootView, id);
      if (affectedApps == null) {
        break missingId;
      }

      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.permission_simple_name;
      TextView permissionSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (permissionSimpleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListItemPermissionLocalDataBinding((RelativeLayout) rootView, affectedApps,
          permissionName, permissionSimpleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
