/*
 * Wraps the item_vertical_single layout, whose root is itself a DevSingleItem. With no child
 * lookups, the binding carries only that root.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritalia.peltatec.devinfo.widget.DevSingleItem;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemVerticalSingleBinding implements ViewBinding {
  @NonNull
  private final DevSingleItem root;

  private ItemVerticalSingleBinding(@NonNull DevSingleItem root) {
    this.root = root;
  }

  @Override
  @NonNull
  public DevSingleItem getRoot() {
    return root;
  }

  @NonNull
  public static ItemVerticalSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalSingleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ItemVerticalSingleBinding((DevSingleItem) rootView);
  }
}
