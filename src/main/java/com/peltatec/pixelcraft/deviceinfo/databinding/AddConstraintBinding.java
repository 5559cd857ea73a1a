/*
 * Holds typed references to the eleven child views of the dialog_add_constraint layout, whose root
 * is a ConstraintLayout: two text buttons, four edit fields, a chip group, a text view, an image
 * and two material buttons. Callers either inflate the layout through inflateLayout or pass an
 * already inflated view to bindView, and both paths end in bindView. It looks up each id in a
 * fixed order and builds the object only when every view is found; otherwise it throws. The fields
 * are final, so a binding stays tied to the view tree it was made from.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class AddConstraintBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; kept private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final MaterialButton addExtensionsIcon;

  /**
   * daysInput, keywordsInput, maxSizeInput and minSizeInput are the four edit fields; the binding
   * only holds them and reads or writes none of their text.
   */
  @NonNull
  public final AppCompatEditText daysInput;

  @NonNull
  public final ChipGroup extensionsGroup;

  @NonNull
  public final AppCompatTextView folderPathText;

  @NonNull
  public final AppCompatImageView includeSubfolderIcon;

  @NonNull
  public final AppCompatEditText keywordsInput;

  @NonNull
  public final AppCompatEditText maxSizeInput;

  @NonNull
  public final AppCompatEditText minSizeInput;

  @NonNull
  public final MaterialButton pickFolderIcon;

  /**
   * Private, so instances come only from bindView, which calls this only after every view has been
   * checked to be non-null.
   */
  private AddConstraintBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton,
      @NonNull AppCompatTextView okButton,
      @NonNull MaterialButton addExtensionsIcon,
      @NonNull AppCompatEditText daysInput,
      @NonNull ChipGroup extensionsGroup,
      @NonNull AppCompatTextView folderPathText,
      @NonNull AppCompatImageView includeSubfolderIcon,
      @NonNull AppCompatEditText keywordsInput,
      @NonNull AppCompatEditText maxSizeInput,
      @NonNull AppCompatEditText minSizeInput,
      @NonNull MaterialButton pickFolderIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.addExtensionsIcon = addExtensionsIcon;
    this.daysInput = daysInput;
    this.extensionsGroup = extensionsGroup;
    this.folderPathText = folderPathText;
    this.includeSubfolderIcon = includeSubfolderIcon;
    this.keywordsInput = keywordsInput;
    this.maxSizeInput = maxSizeInput;
    this.minSizeInput = minSizeInput;
    this.pickFolderIcon = pickFolderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddConstraintBinding bindView(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's id and the code
    // after the block can name it.
    int id;
    // Labelled block: every failed lookup breaks out of it, skipping the constructor and falling
    // through to the error path, while the success path leaves by return.
    missingId: {
      id = R.id.action_cancel;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is the signal checked next.
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.action_ok;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.add_extentions;
      MaterialButton addExtensionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addExtensionsIcon == null) {
        break missingId;
      }

      id = R.id.days;
      AppCompatEditText daysInput = ViewBindings.findChildViewById(rootView, id);
      if (daysInput == null) {
        break missingId;
      }

      id = R.id.extentions_group;
      ChipGroup extensionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (extensionsGroup == null) {
        break missingId;
      }

      id = R.id.folder_path;
      AppCompatTextView folderPathText = ViewBindings.findChildViewById(rootView, id);
      if (folderPathText == null) {
        break missingId;
      }

      id = R.id.include_subfolder;
      AppCompatImageView includeSubfolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeSubfolderIcon == null) {
        break missingId;
      }

      id = R.id.keywords;
      AppCompatEditText keywordsInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordsInput == null) {
        break missingId;
      }

      id = R.id.max_size;
      AppCompatEditText maxSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeInput == null) {
        break missingId;
      }

      id = R.id.min_size;
      AppCompatEditText minSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (minSizeInput == null) {
        break missingId;
      }

      id = R.id.pick_folder;
      MaterialButton pickFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickFolderIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddConstraintBinding((ConstraintLayout) rootView, cancelButton, okButton,
          addExtensionsIcon, daysInput, extensionsGroup, folderPathText, includeSubfolderIcon,
          keywordsInput, maxSizeInput, minSizeInput, pickFolderIcon);
    }
    // Turns the numeric id of the first missing view into its resource name. For example, a layout
    // that has action_cancel but lacks action_ok reports action_ok, because the checks stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddConstraintBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static AddConstraintBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params matching that container, while false
    // keeps the view unattached. The view is added by hand below, so bindView always receives the
    // layout root itself rather than the parent.
    View view = inflater.inflate(R.layout.dialog_add_constraint, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bindView(view);
  }
}
