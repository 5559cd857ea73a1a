/*
 * Declares the data-binding type for list_item_service_detail: nine view fields, including six
 * DetailListItemView rows, plus a bindable ServiceItem held in mApkInfo. The class is abstract, so
 * inflate and bind go through ViewDataBinding, which inflates or binds by layout id and returns
 * the binding cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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

import com.pritalia.peltatec.devinfo.apkparser.ServiceItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class ListItemServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DetailListItemView firstDetail;

  @NonNull
  public final DetailListItemView secondDetail;

  @NonNull
  public final DetailListItemView thirdDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final DetailListItemView fourthDetail;

  @NonNull
  public final DetailListItemView fifthDetail;

  @NonNull
  public final DetailListItemView sixthDetail;

  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected ServiceItem mApkInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the view arguments are
   * stored without null checks.
   */
  protected ListItemServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, DetailListItemView firstDetail,
      DetailListItemView secondDetail, DetailListItemView thirdDetail, TextView title,
      DetailListItemView fourthDetail, DetailListItemView fifthDetail,
      DetailListItemView sixthDetail, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstDetail = firstDetail;
    this.secondDetail = secondDetail;
    this.thirdDetail = thirdDetail;
    this.title = title;
    this.fourthDetail = fourthDetail;
    this.fifthDetail = fifthDetail;
    this.sixthDetail = sixthDetail;
    this.container = container;
  }

  /**
   * Abstract, so storing the item and refreshing the views is left to a concrete subclass.
   */
  public abstract void setApkInfo(@Nullable ServiceItem apkInfo);

  @Nullable
  public ServiceItem getApkInfo() {
    return mApkInfo;
  }

  @NonNull
  public static ListItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no root and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal unchanged, unlike the view-binding types in this
    // package, which attach by hand after inflating.
    return ViewDataBinding.<ListItemServiceDetailBinding>inflateInternal(inflater, R.layout.list_item_service_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemServiceDetailBinding>inflateInternal(inflater, R.layout.list_item_service_detail, null, false, component);
  }

  public static ListItemServiceDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts its result to this type.
    return (ListItemServiceDetailBinding)bind(component, view, R.layout.list_item_service_detail);
  }
}
