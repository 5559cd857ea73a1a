/*
 * Binds the icon, switch, summary, title and widget container of settings_item_view, under a
 * ConstraintLayout root. The inflate overloads build the row and pass it to bind. bind finds the
 * five children in a fixed order and creates the binding only when all of them exist. If any child
 * is missing it throws, naming the first absent id. The binding stores references only, so filling
 * in text or reacting to the switch happens elsewhere.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class SettingsItemViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final SwitchCompat radioButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView summary;

  @androidx.annotation.NonNull
  public final AppCompatTextView title;

  /**
   * A FrameLayout that is bound like the other children, so settings_item_view must declare it
   * even if it stays empty.
   */
  @androidx.annotation.NonNull
  public final FrameLayout widget;

  /**
   * Only bind calls this, with all five children already checked for null.
   */
  private SettingsItemViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView icon, @androidx.annotation.NonNull SwitchCompat radioButton,
      @androidx.annotation.NonNull AppCompatTextView summary, @androidx.annotation.NonNull AppCompatTextView title,
      @androidx.annotation.NonNull FrameLayout widget) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioButton = radioButton;
    this.summary = summary;
    this.title = title;
    this.widget = widget;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SettingsItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SettingsItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attachment follows separately, so
    // bind gets the row's own root. attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SettingsItemViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order is icon, radio_button, summary, title, widget. For example, if both summary and
      // widget are missing, id is R.id.summary at the break, so the error reports summary.
      id = R.id.icon;
      AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      SwitchCompat radioButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.summary;
      AppCompatTextView summary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget;
      FrameLayout widget = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, and only once all five
      // children were found.
      return new SettingsItemViewBinding((ConstraintLayout) rootView, icon, radioButton, summary,
          title, widget);
    }
    // The failing id is turned into its resource name and thrown as a NullPointerException, never
    // returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
