/*
 * Binds the regular-clean history screen layout, with a ConstraintLayout root, into final fields
 * for a close button, an empty text, a file info text, a guide card, a RecyclerView and an
 * included title section. An inflate overload inflates the layout detached and calls bind; bind
 * finds each id in turn and builds the object only when all are present. The included title is
 * found as a plain View and then bound by IncludeTitleBinding.bind, so that section is reached
 * through its own binding object.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class RegularcleanHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeIcon;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final AppCompatTextView fileInfo;

  @NonNull
  public final MaterialCardView guideCard;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds a nested binding rather than a view; use titleContainer.getRoot() for the included view
   * itself.
   */
  @NonNull
  public final IncludeTitleBinding titleContainer;

  private RegularcleanHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeIcon, @NonNull AppCompatTextView emptyView,
      @NonNull AppCompatTextView fileInfo, @NonNull MaterialCardView guideCard,
      @NonNull RecyclerView listView, @NonNull IncludeTitleBinding titleContainer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.emptyView = emptyView;
    this.fileInfo = fileInfo;
    this.guideCard = guideCard;
    this.listView = listView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularcleanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularcleanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_regularclean_history detached, so the returned view is the layout root
    // even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.fragment_regularclean_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularcleanHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.close_icon;
      MaterialButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The id named empty is bound to emptyView; lookups run in this order, so the first absent
      // id in it is the one reported.
      id = R.id.empty;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.file_info;
      AppCompatTextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.guide_card;
      MaterialCardView guideCard = ViewBindings.findChildViewById(rootView, id);
      if (guideCard == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_container;
      // Found as a plain View because only its own binding class knows the children inside the
      // included layout.
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Runs after the null check, so a missing include is reported by this method; a failure
      // inside the included layout comes from IncludeTitleBinding.bind instead.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      // The cast expects a ConstraintLayout root; another view type throws ClassCastException
      // after all lookups and the nested bind succeed.
      return new RegularcleanHistoryBinding((ConstraintLayout) rootView, closeIcon, emptyView,
          fileInfo, guideCard, listView, binding_titleContainer);
    }
    // id still holds the id whose lookup failed, and getResourceName renders it as
    // "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
