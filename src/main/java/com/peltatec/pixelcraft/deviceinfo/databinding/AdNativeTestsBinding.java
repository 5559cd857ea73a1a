/*
 * Inflates or binds the ad_native_tests layout and exposes its nine required child views,
 * including the ads library's NativeAdView and MediaView, as final fields. Both inflate overloads
 * pass the new root to bind. bind looks up each child by id in declaration order and either builds
 * the binding or throws, naming the first absent id. Fields are never reassigned after
 * construction, and getRoot returns the FrameLayout that bind was given.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdNativeTestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton adButton;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adIcon;

  /**
   * adMediaView is a plain FrameLayout bound to ad_media_view, separate from the MediaView field
   * mediaView, which is bound to media_view.
   */
  @NonNull
  public final FrameLayout adMediaView;

  @NonNull
  public final TextView adTips;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Private, so instances come only from bind, which passes each view after its null check.
   */
  private AdNativeTestsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton adButton,
      @NonNull TextView adDescription, @NonNull ImageView adIcon,
      @NonNull FrameLayout adMediaView, @NonNull TextView adTips, @NonNull TextView adTitle,
      @NonNull ConstraintLayout container, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adMediaView = adMediaView;
    this.adTips = adTips;
    this.adTitle = adTitle;
    this.container = container;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is done by hand below so
    // that bind receives the layout root, not the parent. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ad_native_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeTestsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break id still
      // holds the view that was not found.
      id = R.id.ad_button;
      MaterialButton adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media_view;
      FrameLayout adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_tips;
      TextView adTips = ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other View type raises
      // ClassCastException here.
      return new AdNativeTestsBinding((FrameLayout) rootView, adButton, adDescription, adIcon,
          adMediaView, adTips, adTitle, container, mediaView, nativeAdView);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing ad_title
    // yields a message ending in :id/ad_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
