package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A view Bindings class for the view referenced by the fragment_local_permissions.xml layout file.
 */
public final class LocalPermissionsBinding implements ViewBinding {
  /**
   * Root is a RelativeLayout; bind casts to it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView loadInfo;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final RecyclerView permissionsList;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  private LocalPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView loadInfo,
      @NonNull ProgressBar loadingBar, @NonNull LinearLayout loadingContainer,
      @NonNull RecyclerView permissionsList, @NonNull IncludeTitleBinding titleContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadInfo = loadInfo;
    this.loadingBar = loadingBar;
    this.loadingContainer = loadingContainer;
    this.permissionsList = permissionsList;
    this.titleContainer = titleContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater.
   *
   * @param layoutInflater A layoutInflater used to inflate the view.
   * @return A new LocalPermissionsBinding from the given layoutInflater.
   */
  @NonNull
  public static LocalPermissionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   *
   * @param layoutInflater A LayoutInflater used to inflate the view.
   * @param parent Optional parent ViewGroup to attach this view to.
   * @param attachToParent Whether or not the inflated layout will be attached to the parent.
   * @return A new LocalPermissionsBinding from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   */
  @NonNull
  public static LocalPermissionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.fragment_local_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view and returns an associated LocalPermissionsBinding.
   *
   * @param root The view to bind.
   * @return An LocalPermissionsBinding instance for the given view.
   */
  @NonNull
  public static LocalPermissionsBinding bind(@NonNull View root) {
    int id;
    // Labelled block: each lookup sets id first, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.content;
      // Lookup runs under root; a view of a different type throws ClassCastException instead of
      // hitting the missing-id path.
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.load_info;
      AppCompatTextView loadInfo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (loadInfo == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_permissions;
      RecyclerView permissionsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (permissionsList == null) {
        break missingId;
      }

      id = R.id.title_container;
      // Fetched as a plain View because it is an included layout bound by its own binding class.
      View titleContainer = ViewBindings.findChildViewById(root, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Any missing view inside the included layout fails there, with that layout's own message.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      return new LocalPermissionsBinding((RelativeLayout) root, contentLayout, loadInfo,
          loadingBar, loadingContainer, permissionsList, binding_titleContainer);
    }
    // Reached only through a break; id still holds the last id tried, and it resolves to a
    // readable resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
