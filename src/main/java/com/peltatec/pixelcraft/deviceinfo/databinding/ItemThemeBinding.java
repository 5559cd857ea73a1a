/*
 * Gives typed access to the views of the item_theme layout: a preview image, a checkbox image, and
 * the theme name text with its container. inflate builds the tree and hands it to bind, which
 * requires all four children before it constructs the binding. When a child is absent, bind throws
 * NullPointerException naming the first missing id in its check order.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppCompatImageView, not a CheckBox, so any checked state is shown through its image rather
   * than a checked property.
   */
  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final AppCompatTextView themeName;

  @NonNull
  public final RelativeLayout themeNameContainer;

  /**
   * Called only from bind, once every child has been found, so all four view fields are non-null.
   */
  private ItemThemeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView checkbox,
      @NonNull AppCompatImageView preview, @NonNull AppCompatTextView themeName,
      @NonNull RelativeLayout themeNameContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.preview = preview;
    this.themeName = themeName;
    this.themeNameContainer = themeNameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; attaching, when
    // requested, happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks checkbox, preview, theme_name and theme_name_container in that order. The root is cast
   * to RelativeLayout only after all four are found.
   */
  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a null result that breaks out leaves id naming the view
    // to report.
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.preview;
      AppCompatImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.theme_name;
      AppCompatTextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.theme_name_container;
      RelativeLayout themeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeNameContainer == null) {
        break missingId;
      }

      return new ItemThemeBinding((RelativeLayout) rootView, checkbox, preview, themeName,
          themeNameContainer);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
