/*
 * Declares the data-binding class for fragment_permission_detail_general: five DetailItemView
 * fields plus three bindable variables, one PermissionData and two Integers. The setters are
 * abstract, so a concrete subclass supplies them, while the getters here only return the protected
 * fields. Inflation and binding go through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind. Overloads that take no component fall back to DataBindingUtil's default
 * component.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.PermissionData;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class PermissionDetailGeneralBinding extends ViewDataBinding {
  @NonNull
  public final DetailItemView itemOne;

  @NonNull
  public final DetailItemView itemTwo;

  @NonNull
  public final DetailItemView itemThree;

  @NonNull
  public final DetailItemView itemFour;

  @NonNull
  public final DetailItemView itemFive;

  @Bindable
  protected PermissionData apkInfo;

  @Bindable
  protected Integer firstValue;

  @Bindable
  protected Integer secondValue;

  protected PermissionDetailGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DetailItemView itemOne, DetailItemView itemTwo,
      DetailItemView itemThree, DetailItemView itemFour, DetailItemView itemFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
  }

  /**
   * Abstract, so an implementing subclass decides how the value is stored and applied; getApkInfo
   * reads the protected field directly.
   */
  public abstract void setApkInfo(@Nullable PermissionData apkInfo);

  @Nullable
  public PermissionData getApkInfo() {
    return apkInfo;
  }

  public abstract void setFirstValue(@Nullable Integer firstValue);

  @Nullable
  public Integer getFirstValue() {
    return firstValue;
  }

  public abstract void setSecondValue(@Nullable Integer secondValue);

  @Nullable
  public Integer getSecondValue() {
    return secondValue;
  }

  @NonNull
  public static PermissionDetailGeneralBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which supplies the binding component
    // when the caller passes none.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionDetailGeneralBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionDetailGeneralBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Unlike the view-binding classes
    // in this package, attaching is left to the inflater through attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission_detail_general, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PermissionDetailGeneralBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission_detail_general, null, false, component);
  }

  public static PermissionDetailGeneralBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDetailGeneralBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_permission_detail_general, since bind
    // is asked for that layout id.
    return (PermissionDetailGeneralBinding)ViewDataBinding.bind(component, view, R.layout.fragment_permission_detail_general);
  }
}
