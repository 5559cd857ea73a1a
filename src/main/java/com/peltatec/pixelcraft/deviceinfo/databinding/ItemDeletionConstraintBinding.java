/*
 * Holds typed references to the eleven child views of the item_deletion_constraint layout under a
 * ConstraintLayout root. These are text pairs for extentions, file size, last-modified time and
 * path, plus ConstraintLayout containers for the first three. Both inflate overloads feed the
 * inflated view to bind, which resolves the ids in alphabetical order of their names. bind returns
 * a holder only when every lookup succeeds, and otherwise throws NullPointerException naming the
 * first absent id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeletionConstraintBinding implements ViewBinding {
  /**
   * rootView is reachable only through getRoot, which returns the ConstraintLayout the constructor
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView extentions;

  /**
   * The three container fields are ConstraintLayout views found below the root by id, just like
   * the text views. Because the lookup searches only children, none of them can be the root object
   * itself.
   */
  @NonNull
  public final ConstraintLayout extentionsContainer;

  @NonNull
  public final AppCompatTextView extentionsValue;

  @NonNull
  public final AppCompatTextView fileLastmodifiedTime;

  @NonNull
  public final AppCompatTextView fileLastmodifiedValue;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final ConstraintLayout fileSizeContainer;

  @NonNull
  public final AppCompatTextView fileSizeValue;

  @NonNull
  public final ConstraintLayout lastmodifiedContainer;

  /**
   * path and pathValue have no matching container field, unlike extentions, file size and
   * last-modified time.
   */
  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final AppCompatTextView pathValue;

  private ItemDeletionConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView extentions, @NonNull ConstraintLayout extentionsContainer,
      @NonNull AppCompatTextView extentionsValue,
      @NonNull AppCompatTextView fileLastmodifiedTime,
      @NonNull AppCompatTextView fileLastmodifiedValue, @NonNull AppCompatTextView fileSize,
      @NonNull ConstraintLayout fileSizeContainer, @NonNull AppCompatTextView fileSizeValue,
      @NonNull ConstraintLayout lastmodifiedContainer, @NonNull AppCompatTextView path,
      @NonNull AppCompatTextView pathValue) {
    this.rootView = rootView;
    this.extentions = extentions;
    this.extentionsContainer = extentionsContainer;
    this.extentionsValue = extentionsValue;
    this.fileLastmodifiedTime = fileLastmodifiedTime;
    this.fileLastmodifiedValue = fileLastmodifiedValue;
    this.fileSize = fileSize;
    this.fileSizeContainer = fileSizeContainer;
    this.fileSizeValue = fileSizeValue;
    this.lastmodifiedContainer = lastmodifiedContainer;
    this.path = path;
    this.pathValue = pathValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeletionConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletionConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the flag is honoured only by the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_deletion_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eleven lookups run from extentions to path_value. The first null ends the block, so later
   * ids are not checked and only one missing view is reported per call.
   */
  @NonNull
  public static ItemDeletionConstraintBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.extentions;
      AppCompatTextView extentions = ViewBindings.findChildViewById(rootView, id);
      if (extentions == null) {
        break missingId;
      }

      id = R.id.extentions_container;
      ConstraintLayout extentionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extentionsContainer == null) {
        break missingId;
      }

      id = R.id.extentions_value;
      AppCompatTextView extentionsValue = ViewBindings.findChildViewById(rootView, id);
      if (extentionsValue == null) {
        break missingId;
      }

      id = R.id.file_lastmodified_time;
      AppCompatTextView fileLastmodifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (fileLastmodifiedTime == null) {
        break missingId;
      }

      id = R.id.file_lastmodified_value;
      AppCompatTextView fileLastmodifiedValue = ViewBindings.findChildViewById(rootView, id);
      if (fileLastmodifiedValue == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_size_container;
      ConstraintLayout fileSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeContainer == null) {
        break missingId;
      }

      id = R.id.file_size_value;
      AppCompatTextView fileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeValue == null) {
        break missingId;
      }

      id = R.id.lastmodified_container;
      ConstraintLayout lastmodifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastmodifiedContainer == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.path_value;
      AppCompatTextView pathValue = ViewBindings.findChildViewById(rootView, id);
      if (pathValue == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast requires rootView to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemDeletionConstraintBinding((ConstraintLayout) rootView, extentions,
          extentionsContainer, extentionsValue, fileLastmodifiedTime, fileLastmodifiedValue,
          fileSize, fileSizeContainer, fileSizeValue, lastmodifiedContainer, path, pathValue);
    }
    // Example: a layout without path_value passes the first ten lookups, leaves id at path_value
    // and throws with that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
