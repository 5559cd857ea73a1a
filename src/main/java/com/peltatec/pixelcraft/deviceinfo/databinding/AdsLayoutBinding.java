/*
 * Binds a layout whose LinearLayout root holds a single Lottie animation view, giving callers a
 * typed adView field and the root through getRoot. Both inflateLayout overloads inflate layout_ads
 * and pass the result to bindView, which throws if the animation view is absent.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class AdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView adView;

  private AdsLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull LottieAnimationView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutBinding bindView(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view with this id exists, the break skips construction and the thrown
      // NullPointerException names this id.
      id = R.id.ad;
      LottieAnimationView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdsLayoutBinding((LinearLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bindView gets the LinearLayout root itself; attaching happens
    // afterwards, and only when requested.
    View view = inflater.inflate(R.layout.layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bindView(view);
  }
}
