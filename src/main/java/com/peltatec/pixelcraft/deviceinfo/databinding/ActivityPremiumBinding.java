/*
 * Binds the premium screen layout's root ConstraintLayout and eight child views into final public
 * fields, so callers reach them without repeated lookups. Callers either use an inflate overload,
 * which always inflates detached and then hands the new view to bind, or pass an already inflated
 * view straight to bind. bind looks up each required id in a fixed order and builds the object
 * only when every lookup succeeds; otherwise it throws. Once built, the fields never change, and
 * getRoot returns the same root the constructor received.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the View return type of ViewBinding to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final MaterialButton closeIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayoutCompat privacyContainer;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView termsOfUse;

  @NonNull
  public final ConstraintLayout yearSku;

  @NonNull
  public final AppCompatTextView yearTitle;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyButton, @NonNull MaterialButton closeIcon,
      @NonNull LinearLayoutCompat contentLayout, @NonNull LinearLayoutCompat privacyContainer,
      @NonNull AppCompatTextView privacyPolicy, @NonNull AppCompatTextView termsOfUse,
      @NonNull ConstraintLayout yearSku, @NonNull AppCompatTextView yearTitle) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.privacyContainer = privacyContainer;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
    this.yearSku = yearSku;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, inflation supplies no parent layout params and the root is
    // left unattached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just searched,
    // which is what the code after the block reports; a full pass returns from inside and never
    // reaches the throw.
    missingId: {
      // The order of lookups decides which id is named: if both buy and close are absent, buy is
      // reported.
      id = R.id.buy;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      LinearLayoutCompat privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      AppCompatTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.year_sku;
      ConstraintLayout yearSku = ViewBindings.findChildViewById(rootView, id);
      if (yearSku == null) {
        break missingId;
      }

      id = R.id.year_title;
      AppCompatTextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root view
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, buyButton, closeIcon,
          contentLayout, privacyContainer, privacyPolicy, termsOfUse, yearSku, yearTitle);
    }
    // getResourceName turns the int id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
