/*
 * Binds a file list row layout, rooted in a ConstraintLayout, to two image views, an inner
 * container and three text views as final public fields. An inflate overload inflates the row
 * detached, optionally attaches it, and passes it to bind, which finds each id inside rootView and
 * builds the object only if all six are present. A row that lacks any of them fails with an
 * exception naming the first id not found.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkStatus;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final ConstraintLayout fileInfoContainer;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView filePath;

  @NonNull
  public final AppCompatTextView fileSize;

  private ItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkStatus, @NonNull AppCompatImageView fileIcon,
      @NonNull ConstraintLayout fileInfoContainer, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView filePath, @NonNull AppCompatTextView fileSize) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.fileIcon = fileIcon;
    this.fileInfoContainer = fileInfoContainer;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets no parent layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned; a list adapter would normally pass
    // its parent with attachToParent false so the row gets layout params without being added
    // twice.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Searches start from rootView, so ids such as file_name that other layouts also use resolve
      // only within this row's own views.
      id = R.id.check_status;
      AppCompatImageView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_info_container;
      // fileInfoContainer is looked up before the text views, so a layout missing both it and
      // file_name reports file_info_container.
      ConstraintLayout fileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoContainer == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_path;
      AppCompatTextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the row; a view of another type
      // passed to bind throws ClassCastException here.
      return new ItemFileBinding((ConstraintLayout) rootView, checkStatus, fileIcon,
          fileInfoContainer, fileName, filePath, fileSize);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
