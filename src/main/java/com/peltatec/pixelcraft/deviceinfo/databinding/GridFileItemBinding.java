/*
 * Binds the item_grid_file layout, a CardView that holds three text views and one image view for a
 * grid cell. The inflate overloads always pass through bind, which looks up the four required
 * children in order and throws a NullPointerException naming the first id it cannot find. Note
 * that the fileName field is filled from R.id.name.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Every instance comes from bind with all four child views present, and the root must be a
 * CardView for the cast in bind to succeed.
 */
public final class GridFileItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatTextView fileCount;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView fileName;

  private GridFileItemBinding(@NonNull CardView root, @NonNull AppCompatTextView fileCount,
      @NonNull AppCompatTextView fileSize, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView fileName) {
    this.root = root;
    this.fileCount = fileCount;
    this.fileSize = fileSize;
    this.icon = icon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static GridFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the item, and attaching is left to the explicit
    // addView so it happens at most once.
    View root = inflater.inflate(R.layout.item_grid_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A break leaves id set to the failing lookup. For example, a layout without file_size ends
    // the search with id equal to R.id.file_size, and icon and name are never searched for.
    missingId: {
      id = R.id.file_count;
      AppCompatTextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field and its id use different names, so renaming the layout's name id requires
      // changing this lookup as well.
      id = R.id.name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast to CardView throws if the layout's
      // root is of another type.
      return new GridFileItemBinding((CardView) rootView, fileCount, fileSize, icon, fileName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
