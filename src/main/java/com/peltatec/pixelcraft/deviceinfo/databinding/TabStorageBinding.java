/*
 * Binds the storage tab card layout, whose root is a MaterialCardView holding an action button, a
 * progress bar and five text views. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first missing one, so every field of a built instance is
 * non-null. Both inflate overloads create the tree from item_tab_storage and pass it through bind.
 * Callers add getRoot() themselves unless they ask for attachment.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class TabStorageBinding implements ViewBinding { @androidx.annotation.NonNull

  private final MaterialCardView root; @androidx.annotation.NonNull

  public final Button actionButton; @androidx.annotation.NonNull

  public final TextView path; @androidx.annotation.NonNull

  public final TextView percent; @androidx.annotation.NonNull

  public final ProgressBar progress; @androidx.annotation.NonNull

  public final TextView shortInfo; @androidx.annotation.NonNull

  public final TextView summary; @androidx.annotation.NonNull

  public final TextView title;

  private TabStorageBinding(@androidx.annotation.NonNull MaterialCardView root,
      @androidx.annotation.NonNull Button actionButton, @androidx.annotation.NonNull TextView path,
      @androidx.annotation.NonNull TextView percent, @androidx.annotation.NonNull ProgressBar progress,
      @androidx.annotation.NonNull TextView shortInfo, @androidx.annotation.NonNull TextView summary,
      @androidx.annotation.NonNull TextView title) {
    this.root = root;
    this.actionButton = actionButton;
    this.path = path;
    this.percent = percent;
    this.progress = progress;
    this.shortInfo = shortInfo;
    this.summary = summary;
    this.title = title;
  }

  @Override @androidx.annotation.NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TabStorageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so the card gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabStorageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. addView then
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TabStorageBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the missing child's ID and breaks out. Because the order is
    // fixed, action_button is reported first when several children are absent.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.short_info;
      TextView shortInfo = ViewBindings.findChildViewById(rootView, id);
      if (shortInfo == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a MaterialCardView.
      return new TabStorageBinding((MaterialCardView) rootView, actionButton, path, percent,
          progress, shortInfo, summary, title);
    }
    // Converts the remembered ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
