/*
 * Binds item_grid_tools, a MaterialCardView root holding an icon and a name label. The inflate
 * overloads create the tree and pass it to bind. bind uses the root itself as the card and looks
 * up only the two children, returning a binding with every field set or throwing on the first
 * absent id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemGridToolsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into both fields instead of
   * finding a child card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView toolsIcon;

  @NonNull
  public final AppCompatTextView toolsName;

  /**
   * Private, so bind is the only way to build an instance, and a caller never sees a partially
   * filled binding.
   */
  private ItemGridToolsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView toolsIcon, @NonNull AppCompatTextView toolsName) {
    this.rootView = rootView;
    this.card = card;
    this.toolsIcon = toolsIcon;
    this.toolsName = toolsName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the attachToParent flag alone decides whether addView runs, and
    // the parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_grid_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Needs no null check because the root is the card; a root of another class fails here with
      // a ClassCastException instead of the missing-view exception.
      MaterialCardView card = (MaterialCardView) rootView;

      // Only two lookups can fail, icon first, so a layout lacking both views reports tools_icon.
      id = R.id.tools_icon;
      AppCompatImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      id = R.id.tools_name;
      AppCompatTextView toolsName = ViewBindings.findChildViewById(rootView, id);
      if (toolsName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as card.
      return new ItemGridToolsBinding((MaterialCardView) rootView, card, toolsIcon, toolsName);
    }
    // Converts the id left by the failed lookup into its resource name so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
