/*
 * Inflates or binds the item_junk layout and exposes its nine required child views: text views for
 * file name, path, size, date and apk status, three image views and a Space. inflate hands the new
 * root to bind, which resolves each id in order. bind fails fast with a NullPointerException
 * naming the first absent id. Fields are final, so a binding keeps referring to the views it was
 * built from.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apkStatus;

  /**
   * bottomSpace is required like the others, so removing bottom_space from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Typed as an image view, not a CheckBox, and looked up by the id cb.
   */
  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatTextView fileDate;

  @NonNull
  public final AppCompatImageView fileDetail;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView filePath;

  @NonNull
  public final AppCompatTextView fileSize;

  /**
   * Private; bind is its only caller and has already null-checked every argument.
   */
  private ItemJunkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView apkStatus,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView checkBox,
      @NonNull AppCompatTextView fileDate, @NonNull AppCompatImageView fileDetail,
      @NonNull AppCompatImageView fileIcon, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView filePath, @NonNull AppCompatTextView fileSize) {
    this.rootView = rootView;
    this.apkStatus = apkStatus;
    this.bottomSpace = bottomSpace;
    this.checkBox = checkBox;
    this.fileDate = fileDate;
    this.fileDetail = fileDetail;
    this.fileIcon = fileIcon;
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
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so with file_date and file_size both absent the message names
      // file_date.
      id = R.id.apk_status;
      AppCompatTextView apkStatus = ViewBindings.findChildViewById(rootView, id);
      if (apkStatus == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.file_date;
      AppCompatTextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_detail;
      AppCompatImageView fileDetail = ViewBindings.findChildViewById(rootView, id);
      if (fileDetail == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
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

      // Requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new ItemJunkBinding((ConstraintLayout) rootView, apkStatus, bottomSpace, checkBox,
          fileDate, fileDetail, fileIcon, fileName, filePath, fileSize);
    }
    // id still holds the last id tried, which is the absent one, resolved to package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
