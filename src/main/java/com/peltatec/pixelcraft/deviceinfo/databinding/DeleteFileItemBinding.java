/*
 * Gives typed access to one item_delete_file row: a LinearLayoutCompat root holding a file path
 * text and a file size text. Callers either inflate a new row, which is then passed to bind, or
 * bind an existing view directly. bind requires both text views and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DeleteFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView filePath;

  @NonNull
  public final AppCompatTextView fileSize;

  private DeleteFileItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView filePath, @NonNull AppCompatTextView fileSize) {
    this.rootView = rootView;
    this.filePath = filePath;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; the row is added to it below only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_delete_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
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

      // Both lookups succeeded, so the root is cast to LinearLayoutCompat and wrapped.
      return new DeleteFileItemBinding((LinearLayoutCompat) rootView, filePath, fileSize);
    }
    // If file_path is missing the message names it and file_size is never looked up, because the
    // block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
