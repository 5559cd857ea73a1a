/*
 * Maps the fragment_drawing layout onto typed fields: the DrawView canvas, the draw_tools panel,
 * eight MaterialButtons, two SeekBars and a nested binding for the included colour palette. Both
 * inflate overloads funnel into bind, which walks thirteen required IDs in a fixed order inside
 * one labelled block. The first ID not found breaks out to a single throw that reports its
 * resource name. Only bind calls the private constructor, so a DrawingBinding exists only with
 * every field non-null.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pritalia.peltatec.devinfo.widget.DrawView;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class DrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included palette layout as its own binding, so its children are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final ColorPaletteViewBinding colorPalette;

  @NonNull
  public final ConstraintLayout drawTools;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final MaterialButton imageCloseDrawing;

  @NonNull
  public final MaterialButton imageDrawColor;

  @NonNull
  public final MaterialButton imageDrawEraser;

  @NonNull
  public final MaterialButton imageDrawOpacity;

  @NonNull
  public final MaterialButton imageDrawRedo;

  @NonNull
  public final MaterialButton imageDrawUndo;

  @NonNull
  public final MaterialButton imageDrawWidth;

  @NonNull
  public final MaterialButton imageSendDrawing;

  @NonNull
  public final SeekBar seekBarOpacity;

  @NonNull
  public final SeekBar seekBarWidth;

  /**
   * Arguments follow the field order; bind is the only caller and passes each view it has already
   * checked.
   */
  private DrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPaletteViewBinding colorPalette, @NonNull ConstraintLayout drawTools,
      @NonNull DrawView drawView, @NonNull MaterialButton imageCloseDrawing,
      @NonNull MaterialButton imageDrawColor, @NonNull MaterialButton imageDrawEraser,
      @NonNull MaterialButton imageDrawOpacity, @NonNull MaterialButton imageDrawRedo,
      @NonNull MaterialButton imageDrawUndo, @NonNull MaterialButton imageDrawWidth,
      @NonNull MaterialButton imageSendDrawing, @NonNull SeekBar seekBarOpacity,
      @NonNull SeekBar seekBarWidth) {
    this.rootView = rootView;
    this.colorPalette = colorPalette;
    this.drawTools = drawTools;
    this.drawView = drawView;
    this.imageCloseDrawing = imageCloseDrawing;
    this.imageDrawColor = imageDrawColor;
    this.imageDrawEraser = imageDrawEraser;
    this.imageDrawOpacity = imageDrawOpacity;
    this.imageDrawRedo = imageDrawRedo;
    this.imageDrawUndo = imageDrawUndo;
    this.imageDrawWidth = imageDrawWidth;
    this.imageSendDrawing = imageSendDrawing;
    this.seekBarOpacity = seekBarOpacity;
    this.seekBarWidth = seekBarWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching is left to the next step so
    // bind receives the fragment root itself. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawingBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it still names the child that was missing. For
    // example, if draw_view is absent, the lookups never reach image_close_drawing and the message
    // reports draw_view.
    int id;
    missingId: {
      id = R.id.draw_color_palette;
      // ViewBindings.findChildViewById searches through rootView's children and their descendants,
      // so the root's own ID never matches.
      View drawColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (drawColorPalette == null) {
        break missingId;
      }
      // Only the include's root is checked here; any checks on the palette's own children belong
      // to ColorPaletteViewBinding.bind, which runs before the remaining lookups.
      ColorPaletteViewBinding colorPalette = ColorPaletteViewBinding.bind(drawColorPalette);

      id = R.id.draw_tools;
      ConstraintLayout drawTools = ViewBindings.findChildViewById(rootView, id);
      if (drawTools == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.image_close_drawing;
      MaterialButton imageCloseDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDrawing == null) {
        break missingId;
      }

      id = R.id.image_draw_color;
      MaterialButton imageDrawColor = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawColor == null) {
        break missingId;
      }

      id = R.id.image_draw_eraser;
      MaterialButton imageDrawEraser = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawEraser == null) {
        break missingId;
      }

      id = R.id.image_draw_opacity;
      MaterialButton imageDrawOpacity = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawOpacity == null) {
        break missingId;
      }

      id = R.id.image_draw_redo;
      MaterialButton imageDrawRedo = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawRedo == null) {
        break missingId;
      }

      id = R.id.image_draw_undo;
      MaterialButton imageDrawUndo = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawUndo == null) {
        break missingId;
      }

      id = R.id.image_draw_width;
      MaterialButton imageDrawWidth = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawWidth == null) {
        break missingId;
      }

      id = R.id.image_send_drawing;
      MaterialButton imageSendDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imageSendDrawing == null) {
        break missingId;
      }

      id = R.id.seekBar_opacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      id = R.id.seekBar_width;
      SeekBar seekBarWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWidth == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups have succeeded.
      return new DrawingBinding((ConstraintLayout) rootView, colorPalette, drawTools, drawView,
          imageCloseDrawing, imageDrawColor, imageDrawEraser, imageDrawOpacity, imageDrawRedo,
          imageDrawUndo, imageDrawWidth, imageSendDrawing, seekBarOpacity, seekBarWidth);
    }
    // Resolves the numeric ID to its package-qualified name so the message is readable; a
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
