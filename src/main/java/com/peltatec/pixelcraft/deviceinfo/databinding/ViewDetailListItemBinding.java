/*
 * Binds a detail row layout that is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding root and the two text views are found among its descendants. bind
 * throws with the resource name of the first of the two ids it cannot find.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ViewDetailListItemBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is the parent the row was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final TextView attributeValue;

  private ViewDetailListItemBinding(@NonNull View rootView, @NonNull TextView attributeName,
      @NonNull TextView attributeValue) {
    this.rootView = rootView;
    this.attributeName = attributeName;
    this.attributeValue = attributeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a clear NullPointerException before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches to a non-null parent, so the layout's children end up
    // inside parent and no separate root is kept.
    inflater.inflate(R.layout.view_detail_list_item, parent);
    // Binds the parent, so getRoot later returns the parent passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewDetailListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search so the message after this block names the missing view.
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

      // No cast here; any View can serve as the root.
      return new ViewDetailListItemBinding(rootView, attributeName, attributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
