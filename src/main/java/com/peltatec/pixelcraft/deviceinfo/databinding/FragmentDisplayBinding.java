/*
 * Binds the display screen: a ConstraintLayout root holding two screen cards with their inner
 * layouts, plus two optional ad-related views. bind resolves the optional views first without
 * failing, then requires the four screen views in order, throwing with the resource name of the
 * first one absent. adContainer and nativeAdCard can be null, so callers must check them before
 * use; the other fields are always set on a returned binding.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no ad_container; otherwise a binding over that included view's
   * children.
   */
  @Nullable
  public final AdNativeTestsBinding adContainer;

  @Nullable
  public final MaterialCardView nativeAdCard;

  @NonNull
  public final MaterialCardView screen;

  @NonNull
  public final MaterialCardView screenDetail;

  @NonNull
  public final LinearLayoutCompat screenDetailRoot;

  @NonNull
  public final LinearLayoutCompat screenRoot;

  private FragmentDisplayBinding(@NonNull ConstraintLayout rootView,
      @Nullable AdNativeTestsBinding adContainer, @Nullable MaterialCardView nativeAdCard,
      @NonNull MaterialCardView screen, @NonNull MaterialCardView screenDetail,
      @NonNull LinearLayoutCompat screenDetailRoot, @NonNull LinearLayoutCompat screenRoot) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdCard = nativeAdCard;
    this.screen = screen;
    this.screenDetail = screenDetail;
    this.screenDetailRoot = screenDetailRoot;
    this.screenRoot = screenRoot;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The optional lookups also overwrite id, but no break follows them, so a thrown message
    // always names one of the four required views.
    missingId: {
      View adContainer;
      id = R.id.ad_container;
      adContainer = ViewBindings.findChildViewById(rootView, id);
      AdNativeTestsBinding adContainerBinding;
      // The container is wrapped only when it exists; with no ad_container, adContainerBinding
      // stays null and binding continues with screen instead of failing.
      if (adContainer != null) {
        adContainerBinding = AdNativeTestsBinding.bind(adContainer);
      } else {
        adContainerBinding = null;
      }
      // Optional view: may be absent without failing the bind
      MaterialCardView nativeAdCard;
      id = R.id.native_ad_card;
      nativeAdCard = ViewBindings.findChildViewById(rootView, id);

      MaterialCardView screen;
      id = R.id.screen;
      screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      MaterialCardView screenDetail;
      id = R.id.screen_detail;
      screenDetail = ViewBindings.findChildViewById(rootView, id);
      if (screenDetail == null) {
        break missingId;
      }

      LinearLayoutCompat screenDetailRoot;
      id = R.id.screen_detail_root;
      screenDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenDetailRoot == null) {
        break missingId;
      }

      LinearLayoutCompat screenRoot;
      id = R.id.screen_root;
      screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentDisplayBinding((ConstraintLayout) rootView, adContainerBinding, nativeAdCard,
          screen, screenDetail, screenDetailRoot, screenRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
