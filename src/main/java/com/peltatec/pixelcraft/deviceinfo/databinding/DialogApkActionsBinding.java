/*
 * Binds the seven Button children of the dialog_apk_actions layout, which sit under a ScrollView
 * root, to public final fields. The inflate overloads build the tree and hand it to bind. bind
 * looks up each button by id in a fixed order and calls the private constructor only when all
 * seven are present. The class keeps no other state, so attaching click handlers and showing the
 * dialog are left to the caller.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DialogApkActionsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ScrollView rootView;

  @androidx.annotation.NonNull
  public final Button btnCopy;

  @androidx.annotation.NonNull
  public final Button btnInstallApp;

  @androidx.annotation.NonNull
  public final Button btnSaveIcon;

  @androidx.annotation.NonNull
  public final Button btnShareApk;

  @androidx.annotation.NonNull
  public final Button btnShowAppGooglePlay;

  @androidx.annotation.NonNull
  public final Button btnShowAppSystemPage;

  @androidx.annotation.NonNull
  public final Button btnShowManifest;

  /**
   * Only bind calls this, so every Button argument here has already been checked for null.
   */
  private DialogApkActionsBinding(@androidx.annotation.NonNull ScrollView rootView,
      @androidx.annotation.NonNull Button btnCopy, @androidx.annotation.NonNull Button btnInstallApp,
      @androidx.annotation.NonNull Button btnSaveIcon, @androidx.annotation.NonNull Button btnShareApk,
      @androidx.annotation.NonNull Button btnShowAppGooglePlay, @androidx.annotation.NonNull Button btnShowAppSystemPage,
      @androidx.annotation.NonNull Button btnShowManifest) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnInstallApp = btnInstallApp;
    this.btnSaveIcon = btnSaveIcon;
    this.btnShareApk = btnShareApk;
    this.btnShowAppGooglePlay = btnShowAppGooglePlay;
    this.btnShowAppSystemPage = btnShowAppSystemPage;
    this.btnShowManifest = btnShowManifest;
  }

  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogApkActionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A shortcut for a tree with no parent and no attachment; it delegates to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogApkActionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params, but attach stays false. bind
    // therefore receives the dialog's own root, and the root is added to the parent separately
    // only when attachToParent is true. A null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.dialog_apk_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogApkActionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in order from btn_copy down to btn_show_manifest. If several buttons are
      // missing, only the first in that order is reported, because id holds it at the break.
      id = R.id.btn_copy;
      Button btnCopy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_install_app;
      Button btnInstallApp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnInstallApp == null) {
        break missingId;
      }

      id = R.id.btn_save_icon;
      Button btnSaveIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSaveIcon == null) {
        break missingId;
      }

      id = R.id.btn_share_apk;
      Button btnShareApk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShareApk == null) {
        break missingId;
      }

      id = R.id.btn_show_app_google_play;
      Button btnShowAppGooglePlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowAppGooglePlay == null) {
        break missingId;
      }

      id = R.id.btn_show_app_system_page;
      Button btnShowAppSystemPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowAppSystemPage == null) {
        break missingId;
      }

      id = R.id.btn_show_manifest;
      Button btnShowManifest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnShowManifest == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing button is therefore
      // reported before a root of the wrong type could raise ClassCastException.
      return new DialogApkActionsBinding((ScrollView) rootView, btnCopy, btnInstallApp, btnSaveIcon,
          btnShareApk, btnShowAppGooglePlay, btnShowAppSystemPage, btnShowManifest);
    }
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the first missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
