/*
 * Binds a list header row with a RelativeLayout root and exposes six child views: an arrow image,
 * a check box, an icon, a nested LinearLayout and two text views. bindView looks the views up in
 * field order and returns a binding only when all six exist. The first missing view ends the
 * search, and its resource name goes into a NullPointerException. inflateLayout inflates
 * item_app_cache_header, optionally adds it to a parent, and then binds it.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class AppCacheHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found under the id cb, so searching the layout for this view needs that id rather than the
   * field name.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final LinearLayout fileInfo;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView filePath;

  private AppCacheHeaderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView arrow,
      @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView fileIcon,
      @NonNull LinearLayout fileInfo,
      @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView filePath) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkBox = checkBox;
    this.fileIcon = fileIcon;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
    this.filePath = filePath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCacheHeaderBinding bindView(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block reports the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: arrow, cb, file_icon, file_info, file_name, path. If both cb
      // and path were missing, only cb would be reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_info;
      LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the cast requires a RelativeLayout root.
      return new AppCacheHeaderBinding((RelativeLayout) rootView, arrow, checkBox, fileIcon,
          fileInfo, fileName, filePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppCacheHeaderBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static AppCacheHeaderBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params suited to that parent, and
    // bindView still gets the row root rather than the parent.
    View view = inflater.inflate(R.layout.item_app_cache_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bindView(view);
  }
}
