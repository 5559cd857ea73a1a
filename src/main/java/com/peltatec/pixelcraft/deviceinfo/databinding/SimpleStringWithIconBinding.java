/*
 * Holds typed references to the three children of the item_simple_string_with_icon layout, an
 * image and two text views under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind requires each child by id and throws NullPointerException naming the first absent
 * one. Because the constructor is private, bind is the only way to create an instance.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleStringWithIconBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final AppCompatTextView nameText;

  @androidx.annotation.NonNull
  public final AppCompatTextView sizeText;

  /**
   * nameText and sizeText share a type, so swapping them in the call from bind compiles but binds
   * each to the other's view.
   */
  private SimpleStringWithIconBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView icon,
      @androidx.annotation.NonNull AppCompatTextView nameText,
      @androidx.annotation.NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SimpleStringWithIconBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SimpleStringWithIconBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_string_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SimpleStringWithIconBinding bind(@androidx.annotation.NonNull View rootView) {
    // Kept outside the labeled block so the id of a failed lookup is still known at the throw. For
    // example, a missing R.id.size puts size's resource name in the message.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children are found.
      return new SimpleStringWithIconBinding((ConstraintLayout) rootView, icon, nameText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
