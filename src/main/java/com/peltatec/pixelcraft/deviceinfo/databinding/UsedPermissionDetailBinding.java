/*
 * Declares the data-binding holder for the list_item_used_permission_detail layout: seven child
 * views plus a bindable RequestedPermission variable. Unlike plain view bindings it extends
 * ViewDataBinding, so inflation and binding go through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with a binding component. The non-deprecated overloads use
 * DataBindingUtil.getDefaultComponent() as that component. The class is abstract, so a concrete
 * subclass implements setPermissionInfo, and the static methods return that subclass typed as this
 * class.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.RequestedPermission;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class UsedPermissionDetailBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final TextView label;

  @androidx.annotation.NonNull
  public final DetailListItemView detailFirst;

  @androidx.annotation.NonNull
  public final DetailListItemView detailSecond;

  @androidx.annotation.NonNull
  public final DetailListItemView detailThird;

  @androidx.annotation.NonNull
  public final DetailListItemView detailFourth;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  /**
   * Protected so the subclass implementing setPermissionInfo can store it. getPermissionInfo
   * returns it as is, and it is null until assigned.
   */
  @androidx.databinding.Bindable
  protected RequestedPermission permissionInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the view
   * references are only stored.
   */
  protected UsedPermissionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, DetailListItemView detailFirst, DetailListItemView detailSecond,
      DetailListItemView detailThird, DetailListItemView detailFourth, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.detailFirst = detailFirst;
    this.detailSecond = detailSecond;
    this.detailThird = detailThird;
    this.detailFourth = detailFourth;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and shown in the views.
   */
  public abstract void setPermissionInfo(@androidx.annotation.Nullable RequestedPermission permissionInfo);

  @androidx.annotation.Nullable
  public RequestedPermission getPermissionInfo() {
    return permissionInfo;
  }

  @androidx.annotation.NonNull
  public static UsedPermissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload. That overload is
    // marked @Deprecated but still does the inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static UsedPermissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static UsedPermissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast holds only if the binding that inflateInternal produces for this layout is a
    // subclass of this type.
    return (UsedPermissionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_used_permission_detail, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static UsedPermissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false, so the view comes back
    // detached.
    return (UsedPermissionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_used_permission_detail, null, false, component);
  }

  public static UsedPermissionDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsedPermissionDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // bind(view) reaches here with the default component. The layout id tells ViewDataBinding
    // which layout the view was inflated from.
    return (UsedPermissionDetailBinding) ViewDataBinding.bind(component, view, R.layout.list_item_used_permission_detail);
  }
}
