/*
 * Declares the data-binding class for the feature detail list item: it holds a TextView and a
 * DetailListItemView plus one bindable FeatureItem variable. Concrete behaviour comes from a
 * subclass, which must implement setApkInfo to store the item and refresh the views. Every inflate
 * and bind overload falls through to ViewDataBinding with this layout's id, and the overloads
 * without a component pass the one from DataBindingUtil.getDefaultComponent.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.FeatureItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class ListItemFeatureDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView featureName;

  @NonNull
  public final DetailListItemView detailView;

  @Bindable
  protected FeatureItem mApkInfo;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor; the two views are
   * stored here so callers can use them directly.
   */
  protected ListItemFeatureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureName, DetailListItemView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureName = featureName;
    this.detailView = detailView;
  }

  public abstract void setApkInfo(@Nullable FeatureItem apkInfo);

  @Nullable
  public FeatureItem getApkInfo() {
    return mApkInfo;
  }

  @NonNull
  public static ListItemFeatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFeatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFeatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_feature_detail and returns the binding DataBinding maps
    // to that layout, typed through the explicit type argument.
    return ViewDataBinding.<ListItemFeatureDetailBinding>inflateInternal(inflater, R.layout.list_item_feature_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemFeatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFeatureDetailBinding>inflateInternal(inflater, R.layout.list_item_feature_detail, null, false, component);
  }

  public static ListItemFeatureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFeatureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast takes whatever ViewDataBinding.bind returns for list_item_feature_detail; passing a
    // view from another layout makes this call fail.
    return (ListItemFeatureDetailBinding)bind(component, view, R.layout.list_item_feature_detail);
  }
}
