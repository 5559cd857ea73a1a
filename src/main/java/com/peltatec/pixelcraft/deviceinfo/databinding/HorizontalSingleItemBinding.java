/*
 * Wraps the item_horizontal_single layout, whose root is itself a DevSingleItem. The binding
 * therefore holds only that root and looks up no child views. inflate builds the layout and
 * optionally attaches it, and bind only checks the root for null and casts it.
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

public final class HorizontalSingleItemBinding implements ViewBinding {
  @NonNull
  private final DevSingleItem rootView;

  private HorizontalSingleItemBinding(@NonNull DevSingleItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DevSingleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching it lets the inflater size the root for that parent. If
    // attachToParent is true and parent is null, the call to addView fails.
    View root = inflater.inflate(R.layout.item_horizontal_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSingleItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so null is rejected here by name.
    // The cast below throws ClassCastException if the root is not a DevSingleItem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalSingleItemBinding((DevSingleItem) rootView);
  }
}
