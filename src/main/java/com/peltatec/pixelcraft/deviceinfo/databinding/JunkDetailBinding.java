/*
 * Gives typed access to the eleven required child views of the activity_junk_detail layout, whose
 * root is a ConstraintLayout. These include an app bar, a toolbar, a file list, a loading
 * indicator and several text views. inflate creates the view tree and hands it to bind, which
 * resolves children one id at a time and throws on the first one that is absent. A constructed
 * binding therefore never holds a null field, and every field is final and assigned only in the
 * private constructor.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class JunkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.appbar; the field and the id are spelled differently, so look for appbar
   * when searching the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView bottomBar;

  @NonNull
  public final MaterialButton closeIcon;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final AppCompatTextView fileInfo;

  @NonNull
  public final MaterialCardView fileInfoCard;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatTextView moreOption;

  @NonNull
  public final MaterialToolbar toolbar;

  private JunkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView bottomBar, @NonNull MaterialButton closeIcon,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView empty,
      @NonNull AppCompatTextView fileInfo, @NonNull MaterialCardView fileInfoCard,
      @NonNull RecyclerView fileList, @NonNull ProgressBar loading,
      @NonNull AppCompatTextView moreOption, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.closeIcon = closeIcon;
    this.delete = delete;
    this.empty = empty;
    this.fileInfo = fileInfo;
    this.fileInfoCard = fileInfoCard;
    this.fileList = fileList;
    this.loading = loading;
    this.moreOption = moreOption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the layout root itself rather than the parent, while
    // a given parent still supplies the layout params. With attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_junk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in field declaration order. When several views are missing, the exception
      // names the earliest in this sequence, for example appbar before toolbar.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      MaterialCardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_icon;
      MaterialButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.file_info;
      AppCompatTextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.file_info_card;
      MaterialCardView fileInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoCard == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more_option;
      AppCompatTextView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new JunkDetailBinding((ConstraintLayout) rootView, appBar, bottomBar, closeIcon,
          delete, empty, fileInfo, fileInfoCard, fileList, loading, moreOption, toolbar);
    }
    // Only reached through a break out of the labeled block, with id set to the lookup that
    // failed. For example, if loading is absent, the message is the prefix joined to the resource
    // name for R.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
