/*
 * Gives direct access to seven ImageView swatches (black, blue, brown, green, pink, red and
 * yellow) inside the color_palette_view layout, whose root is a LinearLayout. inflate builds the
 * views and delegates to bind. bind resolves each swatch by id in the declared order and either
 * returns a binding with all seven set or throws for the first one missing. The fields are final
 * and assigned once in the private constructor, so a returned binding never holds a null swatch.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

@SuppressWarnings("FieldCanBeLocal")
public final class ColorPaletteViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so binding a root of
   * another type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageColorBlack;

  @NonNull
  public final ImageView imageColorBlue;

  @NonNull
  public final ImageView imageColorBrown;

  @NonNull
  public final ImageView imageColorGreen;

  @NonNull
  public final ImageView imageColorPink;

  @NonNull
  public final ImageView imageColorRed;

  @NonNull
  public final ImageView imageColorYellow;

  private ColorPaletteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageColorBlack, @NonNull ImageView imageColorBlue,
      @NonNull ImageView imageColorBrown, @NonNull ImageView imageColorGreen,
      @NonNull ImageView imageColorPink, @NonNull ImageView imageColorRed,
      @NonNull ImageView imageColorYellow) {
    this.rootView = rootView;
    this.imageColorBlack = imageColorBlack;
    this.imageColorBlue = imageColorBlue;
    this.imageColorBrown = imageColorBrown;
    this.imageColorGreen = imageColorGreen;
    this.imageColorPink = imageColorPink;
    this.imageColorRed = imageColorRed;
    this.imageColorYellow = imageColorYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the
    // LinearLayout as the view handed to bind. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.color_palette_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id is the one
    // that was not found. For example, if only image_color_pink is absent, black through green
    // succeed and the message names pink.
    missingId: {
      id = R.id.image_color_black;
      ImageView imageColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (imageColorBlack == null) {
        break missingId;
      }

      id = R.id.image_color_blue;
      ImageView imageColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (imageColorBlue == null) {
        break missingId;
      }

      id = R.id.image_color_brown;
      ImageView imageColorBrown = ViewBindings.findChildViewById(rootView, id);
      if (imageColorBrown == null) {
        break missingId;
      }

      id = R.id.image_color_green;
      ImageView imageColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageColorGreen == null) {
        break missingId;
      }

      id = R.id.image_color_pink;
      ImageView imageColorPink = ViewBindings.findChildViewById(rootView, id);
      if (imageColorPink == null) {
        break missingId;
      }

      id = R.id.image_color_red;
      ImageView imageColorRed = ViewBindings.findChildViewById(rootView, id);
      if (imageColorRed == null) {
        break missingId;
      }

      id = R.id.image_color_yellow;
      ImageView imageColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (imageColorYellow == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ColorPaletteViewBinding((LinearLayout) rootView, imageColorBlack, imageColorBlue,
          imageColorBrown, imageColorGreen, imageColorPink, imageColorRed, imageColorYellow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
