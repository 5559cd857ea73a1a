/*
 * Binds a ConstraintLayout-rooted screen layout. inflate() builds the tree from its resource, and
 * bind() finds nine child views by ID, among them two RecyclerViews and two nested
 * ConstraintLayouts, and stores them in final fields. An instance is created only through bind(),
 * after every lookup has succeeded, so callers can read any field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FoldersActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Held as a plain View: bind() does no cast for it, so the layout may use any view type under
   * this ID.
   */
  @NonNull
  public final View dividerColor;

  @NonNull
  public final ConstraintLayout folderContainer;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final AppCompatTextView percent;

  @NonNull
  public final ConstraintLayout pie;

  @NonNull
  public final AppCompatImageView pieImage;

  @NonNull
  public final MaterialToolbar toolbar;

  private FoldersActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView dataList, @NonNull View dividerColor,
      @NonNull ConstraintLayout folderContainer, @NonNull RecyclerView folderList,
      @NonNull AppCompatTextView percent, @NonNull ConstraintLayout pie,
      @NonNull AppCompatImageView pieImage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dataList = dataList;
    this.dividerColor = dividerColor;
    this.folderContainer = folderContainer;
    this.folderList = folderList;
    this.percent = percent;
    this.pie = pie;
    this.pieImage = pieImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; use the three-argument form when a container should
   * supply layout params.
   */
  @NonNull
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned root is the inflated layout, not parent. The manual
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first absent view;
    // views after it are not looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.divider_color;
      View dividerColor = ViewBindings.findChildViewById(rootView, id);
      if (dividerColor == null) {
        break missingId;
      }

      id = R.id.folder_container;
      ConstraintLayout folderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderContainer == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.percent;
      AppCompatTextView percent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.pie;
      ConstraintLayout pie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }

      id = R.id.pie_image;
      AppCompatImageView pieImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pieImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check; a root of any other type throws
      // ClassCastException even when all nine children exist.
      return new FoldersActivityBinding((ConstraintLayout) rootView, appbar, dataList, dividerColor,
          folderContainer, folderList, percent, pie, pieImage, toolbar);
    }
    // For a missing percent view, id still holds R.id.percent, and getResourceName turns it into
    // the package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
