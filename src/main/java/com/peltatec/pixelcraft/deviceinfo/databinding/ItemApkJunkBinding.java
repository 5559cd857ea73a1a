/*
 * Binds an item layout to typed references for its status label, check-mark image, detail image,
 * file icon, and the name, path, size and date texts. inflate builds item_apk_junk and passes the
 * root to bind. bind looks up the eight views in a fixed order and throws on the first one that is
 * absent, so a returned binding has every field set.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ItemApkJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apkStatus;

  /**
   * Typed as an image view, so it has no checked state of its own. It is filled from the ID cb.
   */
  @NonNull
  public final AppCompatImageView checkBox;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout passes the cast, unlike
   * apkStatus, which requires an AppCompatTextView.
   */
  @NonNull
  public final TextView fileDate;

  @NonNull
  public final AppCompatImageView fileDetail;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  private ItemApkJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView apkStatus, @NonNull AppCompatImageView checkBox,
      @NonNull TextView fileDate, @NonNull AppCompatImageView fileDetail,
      @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView filePath,
      @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.apkStatus = apkStatus;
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
  public static ItemApkJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the item root itself and a
    // given parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_apk_junk, parent, false);
    // Passing attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkJunkBinding bind(@NonNull View rootView) {
    int id;
    // Each failure breaks out here with id still naming the absent view. For example, without
    // file_path, six lookups succeed, id equals R.id.file_path, and file_size is never searched.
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
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_detail;
      AppCompatImageView fileDetail = ViewBindings.findChildViewById(rootView, id);
      if (fileDetail == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the item root is not a ConstraintLayout, even
      // after all eight children were found.
      return new ItemApkJunkBinding((ConstraintLayout) rootView, apkStatus, checkBox, fileDate,
          fileDetail, fileIcon, fileName, filePath, fileSize);
    }
    // The message carries the resource name of the first missing ID, not a list of all missing
    // ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
