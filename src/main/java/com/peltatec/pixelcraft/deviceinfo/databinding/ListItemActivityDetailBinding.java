/*
 * Declares the view fields and a bindable ActivityItem property for list_item_activity_detail on
 * top of data binding's ViewDataBinding, unlike the plain view bindings beside it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. Both bind overloads end
 * in ViewDataBinding.bind. Where the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is supplied. The views arrive already found through the
 * constructor, so this class only stores them and returns the property through getApkInfo.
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

import com.pritalia.peltatec.devinfo.apkparser.ActivityItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding class for the list_item_activity_detail layout; the concrete subclass implements
 * setApkInfo and pushes the bound ActivityItem into these views.
 */
public abstract class ListItemActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DetailListItemView firstItem;

  @NonNull
  public final DetailListItemView secondItem;

  @NonNull
  public final DetailListItemView thirdItem;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DetailListItemView fourthItem;

  @NonNull
  public final DetailListItemView fifthItem;

  @NonNull
  public final DetailListItemView sixthItem;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final DetailListItemView seventhItem;

  @NonNull
  public final RelativeLayout layout;

  @Bindable
  protected ActivityItem apkInfo;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The eleven views come
   * in already resolved, so no lookup or null check happens here.
   */
  protected ListItemActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, DetailListItemView firstItem, DetailListItemView secondItem,
      DetailListItemView thirdItem, TextView textView, DetailListItemView fourthItem,
      DetailListItemView fifthItem, DetailListItemView sixthItem, MaterialButton button,
      DetailListItemView seventhItem, RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.textView = textView;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.button = button;
    this.seventhItem = seventhItem;
    this.layout = layout;
  }

  /**
   * Accepts null, matching the nullable getter.
   */
  public abstract void setApkInfo(@Nullable ActivityItem apkInfo);

  @Nullable
  public ActivityItem getApkInfo() {
    return apkInfo;
  }

  @NonNull
  public static ListItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component-only overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_activity_detail into root, attaching only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and false, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_activity_detail, null, false, component);
  }

  public static ListItemActivityDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so ViewDataBinding binds the view as list_item_activity_detail. The
    // result is then cast to this abstract type.
    return (ListItemActivityDetailBinding)ViewDataBinding.bind(component, view, R.layout.list_item_activity_detail);
  }
}
