/*
 * Gives typed access to the views of R.layout.installed_app_list, whose root is a CardView. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up ten child ids in a
 * fixed order, breaks out of a labeled block at the first one missing and throws with that id's
 * resource name. Otherwise it stores all the references through the private constructor.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike FragmentMainBinding, every field here is required, so a successful bind never leaves a
 * field null.
 */
public final class InstalledAppListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view with id bit; the field name does not follow the id here, so search for
   * R.id.bit when tracing this field in the layout.
   */
  @NonNull
  public final AppCompatImageView bitIndicator;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * Not a child view: bind casts the root to CardView for this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final ProgressBar progressApp;

  @NonNull
  public final AppCompatImageView targetLogo;

  @NonNull
  public final TextView targetSdk;

  @NonNull
  public final TextView text64Bit;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtPackageName;

  @NonNull
  public final TextView txtVersionName;

  private InstalledAppListBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bitIndicator, @NonNull ImageView imgAppIcon,
      @NonNull CardView cardRoot, @NonNull AppCompatImageView more,
      @NonNull ProgressBar progressApp, @NonNull AppCompatImageView targetLogo,
      @NonNull TextView targetSdk, @NonNull TextView text64Bit, @NonNull TextView txtAppName,
      @NonNull TextView txtPackageName, @NonNull TextView txtVersionName) {
    this.rootView = rootView;
    this.bitIndicator = bitIndicator;
    this.imgAppIcon = imgAppIcon;
    this.cardRoot = cardRoot;
    this.more = more;
    this.progressApp = progressApp;
    this.targetLogo = targetLogo;
    this.targetSdk = targetSdk;
    this.text64Bit = text64Bit;
    this.txtAppName = txtAppName;
    this.txtPackageName = txtPackageName;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalledAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalledAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView afterwards, so the inflater returns the new card
    // rather than the parent. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.installed_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalledAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bit;
      AppCompatImageView bitIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bitIndicator == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, ahead of any
      // missing-id error from the lookups after it. It sets no id because the root cannot be
      // missing.
      CardView cardRoot = (CardView) rootView;

      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progressApp;
      ProgressBar progressApp = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressApp == null) {
        break missingId;
      }

      id = R.id.target_logo;
      AppCompatImageView targetLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetLogo == null) {
        break missingId;
      }

      id = R.id.target_sdk;
      TextView targetSdk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetSdk == null) {
        break missingId;
      }

      id = R.id.text_64_bit;
      TextView text64Bit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text64Bit == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_package_name;
      TextView txtPackageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPackageName == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // cardRoot is passed twice, once as the root and once as the cardRoot field, so both refer
      // to the single view given to bind.
      return new InstalledAppListBinding(cardRoot, bitIndicator, imgAppIcon, cardRoot,
          more, progressApp, targetLogo, targetSdk, text64Bit, txtAppName, txtPackageName,
          txtVersionName);
    }
    // After a break, id still holds the lookup that failed; for example, a missing more view
    // yields Missing required view with ID: <package>:id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
