/*
 * Gives typed access to the views of the apps popup layout, whose root is a CardView. Both inflate
 * overloads inflate R.layout.apps_popup and pass the result to bind. bind looks up ten child views
 * by id and builds the binding only when all ten exist; otherwise it throws, naming the first id
 * not found. Callers then read the public fields to fill in the popup; nothing here sets any text
 * or image.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class AppsPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout headingContent;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView installDate;

  @NonNull
  public final TextView minSdk;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView targetSdk;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView packageName;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view; this is
   * what lets every field be marked NonNull.
   */
  private AppsPopupBinding(@NonNull CardView rootView, @NonNull RelativeLayout headingContent,
      @NonNull RelativeLayout headingLayout, @NonNull ImageView appIcon, @NonNull TextView installDate,
      @NonNull TextView minSdk, @NonNull TextView appName, @NonNull TextView targetSdk,
      @NonNull TextView updateDate, @NonNull TextView appVersion, @NonNull TextView packageName) {
    this.rootView = rootView;
    this.headingContent = headingContent;
    this.headingLayout = headingLayout;
    this.appIcon = appIcon;
    this.installDate = installDate;
    this.minSdk = minSdk;
    this.appName = appName;
    this.targetSdk = targetSdk;
    this.updateDate = updateDate;
    this.appVersion = appVersion;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached popup; with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the check below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.apps_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so if several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.heading_content;
      RelativeLayout headingContent = ViewBindings.findChildViewById(rootView, id);
      if (headingContent == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.imgappicon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.txtappinstalldate;
      TextView installDate = ViewBindings.findChildViewById(rootView, id);
      if (installDate == null) {
        break missingId;
      }

      id = R.id.txtappminsdk;
      TextView minSdk = ViewBindings.findChildViewById(rootView, id);
      if (minSdk == null) {
        break missingId;
      }

      id = R.id.txtappnameheading;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.txtapptargetsdk;
      TextView targetSdk = ViewBindings.findChildViewById(rootView, id);
      if (targetSdk == null) {
        break missingId;
      }

      id = R.id.txtappupdatedate;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      id = R.id.txtappversion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.txtpackagenameheading;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, and only after
      // all ten lookups have already succeeded.
      return new AppsPopupBinding((CardView) rootView, headingContent, headingLayout, appIcon,
          installDate, minSdk, appName, targetSdk, updateDate, appVersion, packageName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent; the error type is NullPointerException, an unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
