/*
 * Binds the item_simple_horizontal layout, a LinearLayout root with key and value text views. The
 * container field is the root itself, so only the two text views need ID lookups in bind.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class HorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView valueText;

  private HorizontalItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView keyText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row root, not the parent; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // even when both text views exist, and without the missing-ID message.
      LinearLayout container = (LinearLayout) rootView;

      // Looks up R.id.key first, so if both key and value are missing the message names key.
      id = R.id.key;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new HorizontalItemBinding((LinearLayout) rootView, container, keyText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
