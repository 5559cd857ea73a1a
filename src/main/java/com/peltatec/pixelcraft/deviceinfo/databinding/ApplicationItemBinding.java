/*
 * Holds the three views of one application list row (name label, icon and size label) together
 * with the AppInfo bound to them, and creates instances from the list_item_application layout.
 * Every inflate and bind overload ends in a ViewDataBinding static helper with a binding
 * component; the overloads without one pass DataBindingUtil's default component. A concrete
 * subclass supplies setAppInfo, and getAppInfo returns whatever mAppInfo holds, which is null
 * until something assigns it.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo;
import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class ApplicationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appSize;

  @Bindable
  protected AppInfo mAppInfo;

  /**
   * The views arrive already resolved, so no id lookup happens here; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ApplicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView appIcon, TextView appSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.appIcon = appIcon;
    this.appSize = appSize;
  }

  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  @NonNull
  public static ApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplicationItemBinding>inflateInternal(inflater, R.layout.list_item_application, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false returns the row detached, so the caller decides where
    // it goes.
    return ViewDataBinding.<ApplicationItemBinding>inflateInternal(inflater, R.layout.list_item_application, null, false, component);
  }

  public static ApplicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the layout id tells bind which layout the view was inflated
    // from.
    return (ApplicationItemBinding)bind(component, view, R.layout.list_item_application);
  }
}
