/*
 * Binds the file dialog layout's root LinearLayout and seven text views into final public fields.
 * An inflate overload inflates the layout detached, optionally adds it to a parent, and then calls
 * bind; bind can also be given a view inflated elsewhere. bind searches rootView for each id in
 * turn and builds the object only when all seven exist, otherwise it throws naming the first one
 * not found.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DialogFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView copyPath;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView filePath;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final AppCompatTextView modifiedTime;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final AppCompatTextView title;

  private DialogFileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView copyPath,
      @NonNull AppCompatTextView fileName, @NonNull AppCompatTextView filePath,
      @NonNull AppCompatTextView fileSize, @NonNull AppCompatTextView modifiedTime,
      @NonNull AppCompatTextView okButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.copyPath = copyPath;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.modifiedTime = modifiedTime;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent, and the caller decides where it
    // goes, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root; the parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run from copy_path to title, so if several ids are missing only the earliest in
      // this order is reported.
      id = R.id.copy_path;
      AppCompatTextView copyPath = ViewBindings.findChildViewById(rootView, id);
      if (copyPath == null) {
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

      id = R.id.modified_time;
      AppCompatTextView modifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTime == null) {
        break missingId;
      }

      // The ok_btn id is bound as an AppCompatTextView, so whatever the layout declares there must
      // be that type or a subclass.
      id = R.id.ok_btn;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; any other root
      // throws ClassCastException after all lookups pass.
      return new DialogFileBinding((LinearLayout) rootView, copyPath, fileName, filePath, fileSize,
          modifiedTime, okButton, title);
    }
    // id still holds the id whose lookup returned null, and getResourceName renders it as a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
