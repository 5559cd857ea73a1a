/*
 * Declares the data-binding holder for the fragment_app_detail_general layout: an icon, a
 * RecyclerView and twenty-one DetailItemView rows, plus a bindable AppGeneralInfo model. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which returns an instance
 * of the concrete subclass that implements setData. getData only returns mData, so it reflects
 * whatever that implementation has stored. Every overload without a component argument substitutes
 * DataBindingUtil's default component.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.peltatec.devinfo.apkparser.AppGeneralInfo;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Abstract data binding for fragment_app_detail_general; the concrete subclass implements setData
 * and fills the views from an AppGeneralInfo.
 */
public abstract class FragmentAppDetailGeneralBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The twenty-one rows are told apart only by their number; nothing in this class ties a row to a
   * particular AppGeneralInfo value.
   */
  @NonNull
  public final DetailItemView detailItem1;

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
  public final DetailItemView detailItem18;

  @NonNull
  public final DetailItemView detailItem19;

  @NonNull
  public final DetailItemView detailItem20;

  @NonNull
  public final DetailItemView detailItem21;

  @Bindable
  protected AppGeneralInfo mData;

  /**
   * Invoked by the concrete subclass. _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding, and each view argument is kept in the final field of the same name.
   */
  protected FragmentAppDetailGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RecyclerView recyclerView, DetailItemView detailItem1,
      DetailItemView detailItem2, DetailItemView detailItem3, DetailItemView detailItem4, DetailItemView detailItem5,
      DetailItemView detailItem6, DetailItemView detailItem7, DetailItemView detailItem8, DetailItemView detailItem9,
      DetailItemView detailItem10, DetailItemView detailItem11, DetailItemView detailItem12, DetailItemView detailItem13,
      DetailItemView detailItem14, DetailItemView detailItem15, DetailItemView detailItem16, DetailItemView detailItem17,
      DetailItemView detailItem18, DetailItemView detailItem19, DetailItemView detailItem20,
      DetailItemView detailItem21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.detailItem1 = detailItem1;
    this.detailItem2 = detailItem2;
    this.detailItem3 = detailItem3;
    this.detailItem4 = detailItem4;
    this.detailItem5 = detailItem5;
    this.detailItem6 = detailItem6;
    this.detailItem7 = detailItem7;
    this.detailItem8 = detailItem8;
    this.detailItem9 = detailItem9;
    this.detailItem10 = detailItem10;
    this.detailItem11 = detailItem11;
    this.detailItem12 = detailItem12;
    this.detailItem13 = detailItem13;
    this.detailItem14 = detailItem14;
    this.detailItem15 = detailItem15;
    this.detailItem16 = detailItem16;
    this.detailItem17 = detailItem17;
    this.detailItem18 = detailItem18;
    this.detailItem19 = detailItem19;
    this.detailItem20 = detailItem20;
    this.detailItem21 = detailItem21;
  }

  /**
   * Abstract and accepts null, so all handling of a new or cleared model lives in the concrete
   * subclass.
   */
  public abstract void setData(@Nullable AppGeneralInfo data);

  @Nullable
  public AppGeneralInfo getData() {
    return mData;
  }

  @NonNull
  public static FragmentAppDetailGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the matching binding subclass. The
    // explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentAppDetailGeneralBinding>inflateInternal(inflater, R.layout.fragment_app_detail_general, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attachment.
    return ViewDataBinding.<FragmentAppDetailGeneralBinding>inflateInternal(inflater, R.layout.fragment_app_detail_general, null, false, component);
  }

  public static FragmentAppDetailGeneralBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected bind with the layout id and then casts, so the view must
    // come from fragment_app_detail_general.
    return (FragmentAppDetailGeneralBinding)bind(component, view, R.layout.fragment_app_detail_general);
  }
}
