/*
 * Binds two text views, attribute_name and attribute_value, that are inflated straight into a
 * parent supplied by the caller. The inflate method here always attaches to that parent and then
 * binds the parent itself, so the parent becomes the binding's root. bind throws a
 * NullPointerException naming whichever of the two ids it fails to find first.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ViewDetailItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView attributeName;

  @androidx.annotation.NonNull
  public final TextView attributeValue;

  private ViewDetailItemBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView attributeName,
      @androidx.annotation.NonNull TextView attributeValue) {
    this.rootView = rootView;
    this.attributeName = attributeName;
    this.attributeValue = attributeValue;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent because the inflated views are added directly into it. The explicit null check
   * still applies to Java callers that ignore the annotation. The lookup searches all of the
   * parent's children, so a parent that already holds views with these ids may have those bound
   * instead of the new ones.
   */
  @androidx.annotation.NonNull
  public static ViewDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_detail_item, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ViewDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.attribute_name;
      TextView attributeName = ViewBindings.findChildViewById(rootView, id);
      if (attributeName == null) {
        break missingId;
      }

      id = R.id.attribute_value;
      TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
      if (attributeValue == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View can serve as the root here.
      return new ViewDetailItemBinding(rootView, attributeName, attributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
