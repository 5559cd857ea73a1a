/*
 * Binds the list dialog layout: a LinearLayout root holding a RecyclerView, a fallback text view,
 * a settings image and a title. bind looks the four views up in a fixed order and throws with the
 * resource name of the first one absent, so every field of a built binding is non-null.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView noneText;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final MaterialTextView title;

  private DialogListviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView noneText, @NonNull AppCompatImageView settings,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.noneText = noneText;
    this.settings = settings;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching is a separate addView step,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order of lookups decides which id is named when several are missing: listview is checked
    // first, title last.
    missingId: {
      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The field is named noneText but the layout id is none_tv; a lookup must use the id as
      // written in the layout.
      id = R.id.none_tv;
      AppCompatTextView noneText = ViewBindings.findChildViewById(rootView, id);
      if (noneText == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a layout with another root type fails with
      // ClassCastException before any view is used.
      return new DialogListviewBinding((LinearLayout) rootView, listView, noneText, settings,
          title);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
