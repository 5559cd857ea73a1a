/*
 * Holds typed references to the views of the dialog_folders layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds each of the nine child views by id and stops with an exception at the first one it
 * cannot find. A binding is therefore built only once every view has been found. The instance
 * keeps the root and the found views in final fields, and getRoot returns the root that was
 * inflated or supplied.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class DialogFoldersBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied layout; bind casts the given view to RelativeLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final AppCompatTextView currentPath;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private DialogFoldersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView okButton,
      @NonNull MaterialButton backButton, @NonNull LinearLayoutCompat bottomAction,
      @NonNull AppCompatImageView confirmButton, @NonNull AppCompatTextView currentPath,
      @NonNull RecyclerView dataList, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.backButton = backButton;
    this.bottomAction = bottomAction;
    this.confirmButton = confirmButton;
    this.currentPath = currentPath;
    this.dataList = dataList;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout is inflated standalone and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching here would make inflate return
    // the parent rather than this layout's root, which bind needs. Attaching is done by addView
    // instead, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoldersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_cancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.action_ok;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Only the first missing view is reported: if action_cancel and action_ok are found but
      // back_button is not, id is R.id.back_button at the break and the later lookups never run.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.current_path;
      AppCompatTextView currentPath = ViewBindings.findChildViewById(rootView, id);
      if (currentPath == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the root itself is cast, not
      // looked up.
      return new DialogFoldersBinding((RelativeLayout) rootView, cancelButton, okButton, backButton,
          bottomAction, confirmButton, currentPath, dataList, title, titleContainer);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
