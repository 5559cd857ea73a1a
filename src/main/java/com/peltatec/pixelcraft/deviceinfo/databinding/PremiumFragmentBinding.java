/*
 * Binds the fragment_premium layout, holding its ConstraintLayout root and fourteen required
 * children, from the toolbar and buttons to the price texts and a scroll view. inflate creates the
 * tree and may attach it, then delegates to bind. bind resolves the fourteen ids in alphabetical
 * order of their id names and calls the private constructor only when every one is found. A
 * missing child aborts with a NullPointerException naming it, so the constructor never receives a
 * null view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class PremiumFragmentBinding implements ViewBinding {
  /**
   * The whole inflated layout that getRoot returns; it is distinct from the inner container field,
   * although both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final AppCompatButton btnSubscribe;

  /**
   * A second ConstraintLayout, resolved by R.id.container under the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView limitPrice;

  /**
   * Typed as TextView despite its id, so callers get text methods and no child-view access through
   * this field.
   */
  @NonNull
  public final TextView limitTimeContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final NestedScrollView subscriptionContent;

  @NonNull
  public final ImageView timeUnit;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout weekPremium;

  private PremiumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton back, @NonNull AppCompatButton btnSubscribe,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView limitPrice,
      @NonNull TextView limitTimeContainer, @NonNull ProgressBar loadingView,
      @NonNull AppCompatTextView price, @NonNull LinearLayout priceContainer,
      @NonNull NestedScrollView subscriptionContent, @NonNull ImageView timeUnit,
      @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout weekPremium) {
    this.rootView = rootView;
    this.animView = animView;
    this.appbar = appbar;
    this.back = back;
    this.btnSubscribe = btnSubscribe;
    this.container = container;
    this.limitPrice = limitPrice;
    this.limitTimeContainer = limitTimeContainer;
    this.loadingView = loadingView;
    this.price = price;
    this.priceContainer = priceContainer;
    this.subscriptionContent = subscriptionContent;
    this.timeUnit = timeUnit;
    this.toolbar = toolbar;
    this.weekPremium = weekPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root and not parent; the optional
    // addView below then performs the attach. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // findChildViewById searches under rootView's children, so this resolves the descendant with
      // id container and not rootView itself.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.limit_price;
      AppCompatTextView limitPrice = ViewBindings.findChildViewById(rootView, id);
      if (limitPrice == null) {
        break missingId;
      }

      id = R.id.limit_time_container;
      TextView limitTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.subscription_content;
      NestedScrollView subscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContent == null) {
        break missingId;
      }

      id = R.id.time_unit;
      ImageView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_premium;
      RelativeLayout weekPremium = ViewBindings.findChildViewById(rootView, id);
      if (weekPremium == null) {
        break missingId;
      }

      // All fourteen lookups passed; the root cast requires the layout's top element to be a
      // ConstraintLayout, or a ClassCastException follows.
      return new PremiumFragmentBinding((ConstraintLayout) rootView, animView, appbar, back,
          btnSubscribe, container, limitPrice, limitTimeContainer, loadingView, price,
          priceContainer, subscriptionContent, timeUnit, toolbar, weekPremium);
    }
    // Example: if price_container is absent, the nine ids before it (anim_view through price) have
    // already passed. id holds R.id.price_container, so the message ends with a name of the form
    // package:id/price_container. The four later ids, subscription_content through week_premium,
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
