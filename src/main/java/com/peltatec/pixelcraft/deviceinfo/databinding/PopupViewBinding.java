/*
 * Binds a popup layout: a LinearLayoutCompat holding an arrow image and a fileInfo text view.
 * inflate() creates the views, and bind() checks that both children exist before building the
 * binding.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class PopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView fileInfo;

  private PopupViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView fileInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.fileInfo = fileInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so bind() gets the popup root itself. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    int id;
    // arrow is searched before file_info, so if both are missing the message names only the arrow
    // ID.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.file_info;
      AppCompatTextView fileInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast after both
      // children have been found.
      return new PopupViewBinding((LinearLayoutCompat) rootView, arrow, fileInfo);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
