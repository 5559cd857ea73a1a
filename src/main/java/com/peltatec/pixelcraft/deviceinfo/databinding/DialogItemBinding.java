/*
 * Wraps the dialog_item layout and exposes its views as final fields: the RelativeLayout root, an
 * image view and a text view. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id and either returns a complete binding or throws, so a caller
 * never gets one with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView handle;

  /**
   * Holds the same object as rootView, because bind casts the root view into both fields rather
   * than looking up a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView text;

  private DialogItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView handle,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.handle = handle;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only for layout params;
    // the explicit addView below is the single place the root joins the parent.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.handle;
      AppCompatImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // Needs no null check, since the root itself is the view; a root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      // The text field is filled from the view with id text1, so renaming that id in the layout
      // breaks this lookup.
      id = R.id.text1;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogItemBinding((RelativeLayout) rootView, handle, container, text);
    }
    // Turns the numeric id left by the failed check into its resource name for the message, so the
    // error names the first absent view, checked in the order handle then text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
