/*
 * Gives typed access to the fragment_export_data layout: a floating action button, a RecyclerView
 * grid, a progress bar, a settings container, a top card and the included title layout wrapped in
 * IncludeTitleBinding. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves six children in order and throws a NullPointerException that names the first one
 * missing.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExportDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Bound from the view with ID gridview, although the view is a RecyclerView.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat settingsContainer;

  /**
   * A nested binding for the include, not the included view itself; its root is the view found
   * under title_container.
   */
  @NonNull
  public final IncludeTitleBinding titleContainer;

  @NonNull
  public final MaterialCardView topCard;

  private ExportDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView gridView,
      @NonNull ProgressBar loading, @NonNull LinearLayoutCompat settingsContainer,
      @NonNull IncludeTitleBinding titleContainer, @NonNull MaterialCardView topCard) {
    this.rootView = rootView;
    this.fab = fab;
    this.gridView = gridView;
    this.loading = loading;
    this.settingsContainer = settingsContainer;
    this.titleContainer = titleContainer;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_export_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportDataBinding bind(@NonNull View rootView) {
    // Updated before every lookup; a break leaves it on the ID that failed, and the throw below
    // turns that ID into a name.
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayoutCompat settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // IncludeTitleBinding.bind runs before top_card is looked up, so anything it throws surfaces
      // ahead of a missing top_card.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      id = R.id.top_card;
      MaterialCardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after every child was found.
      return new ExportDataBinding((ConstraintLayout) rootView, fab, gridView, loading,
          settingsContainer, binding_titleContainer, topCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
