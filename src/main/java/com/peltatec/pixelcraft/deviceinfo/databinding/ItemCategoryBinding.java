/*
 * Holds the name text and the status icon of the item_category layout, whose root is a CardView.
 * The inflate overloads create the view and pass it to bind. bind finds name and then status_icon,
 * and returns a binding only when both exist; otherwise it throws, naming the first absent id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemCategoryBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final TextView name;

  @androidx.annotation.NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Reached only through bind, with both child views already checked for null.
   */
  private ItemCategoryBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false, so bind always sees the card
    // root. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCategoryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // name is checked before status_icon, so a layout missing both reports name.
      id = R.id.name;
      TextView name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, only after both children
      // were found.
      return new ItemCategoryBinding((CardView) rootView, name, statusIcon);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
