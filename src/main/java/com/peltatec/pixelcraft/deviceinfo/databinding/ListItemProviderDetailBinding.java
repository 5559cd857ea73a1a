/*
 * Data binding for a provider detail list item: an icon, a title, four DetailListItemView rows and
 * a RelativeLayout container, plus a bindable ProviderItem. The inflate and bind overloads without
 * a component argument fetch DataBindingUtil's default component and pass it on, so every path
 * reaches inflateInternal or ViewDataBinding.bind with this layout's id. Callers set the item
 * through setApkInfo after obtaining an instance, and the layout's expressions read it from there.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.ProviderItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Data binding for list_item_provider_detail; the abstract setApkInfo is implemented by the layout's
 * concrete binding, which stores the value in mApkInfo and schedules rebinding.
 */
public abstract class ListItemProviderDetailBinding extends ViewDataBinding {
  /**
   * All view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DetailListItemView primaryItem;

  @NonNull
  public final DetailListItemView secondaryItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final DetailListItemView thirdItem;

  @NonNull
  public final DetailListItemView fourthItem;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the last value passed to setApkInfo, and may be null; getApkInfo returns it unchanged.
   */
  @Bindable
  protected ProviderItem mApkInfo;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields; the view arguments only populate the final fields.
   */
  protected ListItemProviderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DetailListItemView primaryItem, DetailListItemView secondaryItem,
      TextView title, DetailListItemView thirdItem, DetailListItemView fourthItem,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryItem = primaryItem;
    this.secondaryItem = secondaryItem;
    this.title = title;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.container = container;
  }

  public abstract void setApkInfo(@Nullable ProviderItem apkInfo);

  @Nullable
  public ProviderItem getApkInfo() {
    return mApkInfo;
  }

  @NonNull
  public static ListItemProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; the result is typed through the
    // explicit type argument rather than a cast.
    return ViewDataBinding.<ListItemProviderDetailBinding>inflateInternal(inflater, R.layout.list_item_provider_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the view is not attached and
    // gets no parent layout params.
    return ViewDataBinding.<ListItemProviderDetailBinding>inflateInternal(inflater, R.layout.list_item_provider_detail, null, false, component);
  }

  public static ListItemProviderDetailBinding bind(@NonNull View view) {
    // Uses the default component, matching how the inflate overloads behave.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProviderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, and the cast narrows it to this
    // type.
    return (ListItemProviderDetailBinding)bind(component, view, R.layout.list_item_provider_detail);
  }
}
