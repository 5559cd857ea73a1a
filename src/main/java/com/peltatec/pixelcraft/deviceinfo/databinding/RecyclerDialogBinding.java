/*
 * Binds the dialog_recyclerview layout: a LinearLayout root with a RecyclerView called list and
 * two AppCompatTextViews, title and okBtn. inflate builds the layout and passes it to bind, which
 * looks up list, ok_btn and title in that order. bind creates the binding only if all three are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class RecyclerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView title;

  private RecyclerDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull AppCompatTextView okBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout root that bind
    // expects; the parent is only used for layout params.
    View root = inflater.inflate(R.layout.dialog_recyclerview, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // For example, if ok_btn is absent, list is found and the break leaves id equal to
    // R.id.ok_btn. title is then never looked up, and the error names ok_btn.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all three
      // lookups succeed.
      return new RecyclerDialogBinding((LinearLayout) rootView, list, okBtn, title);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
