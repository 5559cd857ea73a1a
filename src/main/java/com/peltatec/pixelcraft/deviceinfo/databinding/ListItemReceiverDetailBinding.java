/*
 * Holds the views of the list_item_receiver_detail layout together with the ReceiverItem they
 * show. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads attach to a view already inflated from it. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setApkInfo, while getApkInfo only reads the protected apkInfo field.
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

import com.pritalia.peltatec.devinfo.apkparser.ReceiverItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Data-binding class for a receiver detail row: the name, the enabled row and the detail row, with
 * a container that expands them and an arrow; ReceiveItemBinding binds the variable.
 */
public abstract class ListItemReceiverDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final DetailListItemView firstItem;

  @NonNull
  public final TextView text;

  @NonNull
  public final DetailListItemView secondItem;

  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected ReceiverItem apkInfo;

  /**
   * The views arrive already located in the inflated layout and are stored once in final fields;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ListItemReceiverDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, DetailListItemView firstItem, TextView text,
      DetailListItemView secondItem, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstItem = firstItem;
    this.text = text;
    this.secondItem = secondItem;
    this.container = container;
  }

  public abstract void setApkInfo(@Nullable ReceiverItem apkInfo);

  @Nullable
  public ReceiverItem getApkInfo() {
    return apkInfo;
  }

  @NonNull
  public static ListItemReceiverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false, so the root is never attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path produces the same view tree that the
    // constructor's fields expect.
    return ViewDataBinding.<ListItemReceiverDetailBinding>inflateInternal(inflater, R.layout.list_item_receiver_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemReceiverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemReceiverDetailBinding>inflateInternal(inflater, R.layout.list_item_receiver_detail, null, false, component);
  }

  public static ListItemReceiverDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemReceiverDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_receiver_detail; the cast narrows the
    // general ViewDataBinding that the library returns.
    return (ListItemReceiverDetailBinding)bind(component, view, R.layout.list_item_receiver_detail);
  }
}
