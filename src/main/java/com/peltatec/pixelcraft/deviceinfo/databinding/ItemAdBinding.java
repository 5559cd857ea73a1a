/*
 * Binds the item_ad layout, whose root must be a MaterialCardView, and exposes the ad_container
 * child only as an AdNativeTestsBinding. inflate builds the view tree and passes its root to bind,
 * which looks up one ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AdNativeTestsBinding adContainer;

  private ItemAdBinding(@NonNull MaterialCardView root, @NonNull AdNativeTestsBinding adContainer) {
    this.root = root;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the card itself is returned. The card is added to parent
    // afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      AdNativeTestsBinding binding_adContainer = AdNativeTestsBinding.bind(adContainer);

      // This cast is the only check on the root's type, so a root of another class fails here with
      // ClassCastException.
      return new ItemAdBinding((MaterialCardView) rootView, binding_adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
