/*
 * Binds the ad_native layout, which has a FrameLayout root. Under that root, bind finds a
 * NativeAdView, a MaterialButton, two AppCompatTextViews, an AppCompatImageView and a plain
 * TextView. inflate builds the layout and always goes through bind, so a layout missing any of
 * these six ids fails when the binding is created rather than when a field is used later. Once
 * bind returns, callers read the public final fields directly.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton adButton;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final TextView adTips;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Private, so an instance is only built by bind, after all six views have been found.
   */
  private NativeAdBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton adButton,
      @NonNull AppCompatTextView adDescription, @NonNull AppCompatImageView adIcon,
      @NonNull TextView adTips, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; attaching, if
    // requested, is done by hand on the next line.
    View root = inflater.inflate(R.layout.ad_native, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order. For example, if ad_icon is absent, ad_button and ad_description
    // are found, the break leaves id equal to R.id.ad_icon, and ad_tips, ad_title and
    // native_ad_view are never looked up.
    missingId: {
      id = R.id.ad_button;
      MaterialButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      AppCompatTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException after all lookups succeed.
      return new NativeAdBinding((FrameLayout) rootView, adButton, adDescription, adIcon, adTips,
          adTitle, nativeAdView);
    }
    // The numeric id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
