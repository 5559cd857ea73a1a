/*
 * Declares typed access to the fragment_app_detail_resource layout as a data binding: seventeen
 * DetailItemView fields plus a bindable ApkEntryCounts variable. The class is abstract and
 * setApkInfo has no body here, so getApkInfo only returns whatever mApkInfo currently holds. Every
 * inflate and bind overload passes the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When the caller gives no component, DataBindingUtil's default component is
 * used.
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

import com.pritalia.peltatec.devinfo.apkparser.ApkEntryCounts;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class FragmentAppDetailResourceBinding extends ViewDataBinding {
  @NonNull
  public final DetailItemView detailItem1;

  @NonNull
  public final DetailItemView detailItem10;

  @NonNull
  public final DetailItemView detailItem11;

  @NonNull
  public final DetailItemView detailItem12;

  @NonNull
  public final DetailItemView detailItem13;

  @NonNull
  public final DetailItemView detailItem14;

  @NonNull
  public final DetailItemView detailItem15;

  @NonNull
  public final DetailItemView detailItem16;

  @NonNull
  public final DetailItemView detailItem17;

  @NonNull
  public final DetailItemView detailItem2;

  @NonNull
  public final DetailItemView detailItem3;

  @NonNull
  public final DetailItemView detailItem4;

  @NonNull
  public final DetailItemView detailItem5;

  @NonNull
  public final DetailItemView detailItem6;

  @NonNull
  public final DetailItemView detailItem7;

  @NonNull
  public final DetailItemView detailItem8;

  @NonNull
  public final DetailItemView detailItem9;

  @Bindable
  protected ApkEntryCounts mApkInfo;

  /**
   * Parameters follow a text sort of the names, so detailItem10 through detailItem17 come between
   * detailItem1 and detailItem2. Callers must pass the views in exactly that order, because each
   * argument is stored in the field of the same name. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentAppDetailResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DetailItemView detailItem1, DetailItemView detailItem10,
      DetailItemView detailItem11, DetailItemView detailItem12, DetailItemView detailItem13,
      DetailItemView detailItem14, DetailItemView detailItem15, DetailItemView detailItem16,
      DetailItemView detailItem17, DetailItemView detailItem2, DetailItemView detailItem3,
      DetailItemView detailItem4, DetailItemView detailItem5, DetailItemView detailItem6,
      DetailItemView detailItem7, DetailItemView detailItem8, DetailItemView detailItem9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailItem1 = detailItem1;
    this.detailItem10 = detailItem10;
    this.detailItem11 = detailItem11;
    this.detailItem12 = detailItem12;
    this.detailItem13 = detailItem13;
    this.detailItem14 = detailItem14;
    this.detailItem15 = detailItem15;
    this.detailItem16 = detailItem16;
    this.detailItem17 = detailItem17;
    this.detailItem2 = detailItem2;
    this.detailItem3 = detailItem3;
    this.detailItem4 = detailItem4;
    this.detailItem5 = detailItem5;
    this.detailItem6 = detailItem6;
    this.detailItem7 = detailItem7;
    this.detailItem8 = detailItem8;
    this.detailItem9 = detailItem9;
  }

  /**
   * Abstract, so the concrete binding decides how the new value reaches mApkInfo and the views;
   * null is allowed by the annotation.
   */
  public abstract void setApkInfo(@Nullable ApkEntryCounts apkInfo);

  @Nullable
  public ApkEntryCounts getApkInfo() {
    return mApkInfo;
  }

  @NonNull
  public static FragmentAppDetailResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and the attach flag go to inflateInternal unchanged, and component may be null.
    return ViewDataBinding.<FragmentAppDetailResourceBinding>inflateInternal(inflater, R.layout.fragment_app_detail_resource, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailResourceBinding>inflateInternal(inflater, R.layout.fragment_app_detail_resource, null, false, component);
  }

  public static FragmentAppDetailResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind returns the base ViewDataBinding type, hence the cast; the layout id selects
    // which binding is created for view.
    return (FragmentAppDetailResourceBinding)bind(component, view, R.layout.fragment_app_detail_resource);
  }
}
