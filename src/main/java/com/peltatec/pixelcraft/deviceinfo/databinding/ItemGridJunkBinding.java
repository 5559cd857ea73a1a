/*
 * Gives typed access to the nine child views of the item_grid_junk layout and to its
 * ConstraintLayout root. inflate builds that layout and delegates to bind. bind checks each id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Only when
 * all nine are present does it build the object, whose fields are final.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritalia.peltatec.devinfo.widget.RoundedRectImageView;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemGridJunkBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView apkStatus;

  /**
   * Bound from the view with id cb. Despite the field name it is an AppCompatImageView, which has
   * no checked state of its own, so any selection must be shown through its image.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView checkBox;

  @androidx.annotation.NonNull
  public final AppCompatTextView fileDate;

  @androidx.annotation.NonNull
  public final AppCompatImageView fileDetail;

  @androidx.annotation.NonNull
  public final RoundedRectImageView fileIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView fileName;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView used for the other text fields.
   */
  @androidx.annotation.NonNull
  public final TextView filePath;

  @androidx.annotation.NonNull
  public final AppCompatTextView fileSize;

  @androidx.annotation.NonNull
  public final AppCompatTextView path;

  private ItemGridJunkBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView apkStatus,
      @androidx.annotation.NonNull AppCompatImageView checkBox,
      @androidx.annotation.NonNull AppCompatTextView fileDate,
      @androidx.annotation.NonNull AppCompatImageView fileDetail,
      @androidx.annotation.NonNull RoundedRectImageView fileIcon,
      @androidx.annotation.NonNull AppCompatTextView fileName,
      @androidx.annotation.NonNull TextView filePath,
      @androidx.annotation.NonNull AppCompatTextView fileSize,
      @androidx.annotation.NonNull AppCompatTextView path) {
    this.rootView = rootView;
    this.apkStatus = apkStatus;
    this.checkBox = checkBox;
    this.fileDate = fileDate;
    this.fileDetail = fileDetail;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.path = path;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGridJunkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout parameters, then adds the root with
   * parent.addView when asked. attachToParent true therefore requires a non-null parent, or
   * addView throws NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ItemGridJunkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGridJunkBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.apk_status;
      AppCompatTextView apkStatus = ViewBindings.findChildViewById(rootView, id);
      if (apkStatus == null) {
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
      RoundedRectImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      // Even when every child was found, the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemGridJunkBinding((ConstraintLayout) rootView, apkStatus, checkBox, fileDate,
          fileDetail, fileIcon, fileName, filePath, fileSize, path);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
