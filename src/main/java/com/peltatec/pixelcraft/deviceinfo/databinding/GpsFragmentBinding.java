/*
 * Holds typed references to the views of the fragment_gps layout: a permission card with its text
 * and grant button, a GPS info card, a satellite card, a flag root, a gps root, and several
 * LinearLayout containers and value and key AppCompatTextViews. inflate builds the view tree and
 * hands it to bind. bind checks all 25 required children by id, in the alphabetical order of their
 * id names, and builds the holder through the private constructor. The first absent id stops the
 * checks and is reported in a NullPointerException. Fields are final and set once, and getRoot
 * returns the ConstraintLayout that was bound.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GpsFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.anvstart. Several field names differ from their id names, so an edit must
   * follow the id passed to the lookup in bind, not the field name.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView anvstartText;

  @androidx.annotation.NonNull
  public final AppCompatTextView beidouText;

  @androidx.annotation.NonNull
  public final LinearLayout beidouContainer;

  /**
   * Bound from R.id.flag_root. Like gpsRoot it is a LinearLayoutCompat, so the two differ only by
   * id and position, and passing one for the other would compile.
   */
  @androidx.annotation.NonNull
  public final LinearLayoutCompat flagRoot;

  @androidx.annotation.NonNull
  public final AppCompatTextView galileoText;

  @androidx.annotation.NonNull
  public final LinearLayout galileoContainer;

  @androidx.annotation.NonNull
  public final AppCompatTextView glonassText;

  @androidx.annotation.NonNull
  public final LinearLayout glonassContainer;

  @androidx.annotation.NonNull
  public final MaterialCardView gpsInfo;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat gpsRoot;

  @androidx.annotation.NonNull
  public final MaterialButton grantButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView irnssText;

  @androidx.annotation.NonNull
  public final LinearLayout irnssContainer;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyAnvstartText;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyBeidouText;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyGalileoText;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyGlonassText;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyIrnssText;

  @androidx.annotation.NonNull
  public final AppCompatTextView keyQzssText;

  @androidx.annotation.NonNull
  public final LinearLayout navstarContainer;

  /**
   * A MaterialCardView, as are gpsInfo and satelliteCard; the three are told apart only by id and
   * by argument position.
   */
  @androidx.annotation.NonNull
  public final MaterialCardView permissionContainer;

  @androidx.annotation.NonNull
  public final AppCompatTextView permissionText;

  @androidx.annotation.NonNull
  public final AppCompatTextView qzssText;

  @androidx.annotation.NonNull
  public final LinearLayout qzssContainer;

  @androidx.annotation.NonNull
  public final MaterialCardView satelliteCard;

  /**
   * Takes twenty-six positional arguments, most sharing the types AppCompatTextView or
   * LinearLayout. A reordering at the call in bind compiles silently and binds fields to the wrong
   * views, so this parameter order, the assignments below and that call must stay in step.
   */
  private GpsFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView anvstartText,
      @androidx.annotation.NonNull AppCompatTextView beidouText,
      @androidx.annotation.NonNull LinearLayout beidouContainer,
      @androidx.annotation.NonNull LinearLayoutCompat flagRoot,
      @androidx.annotation.NonNull AppCompatTextView galileoText,
      @androidx.annotation.NonNull LinearLayout galileoContainer,
      @androidx.annotation.NonNull AppCompatTextView glonassText,
      @androidx.annotation.NonNull LinearLayout glonassContainer,
      @androidx.annotation.NonNull MaterialCardView gpsInfo,
      @androidx.annotation.NonNull LinearLayoutCompat gpsRoot,
      @androidx.annotation.NonNull MaterialButton grantButton,
      @androidx.annotation.NonNull AppCompatTextView irnssText,
      @androidx.annotation.NonNull LinearLayout irnssContainer,
      @androidx.annotation.NonNull AppCompatTextView keyAnvstartText,
      @androidx.annotation.NonNull AppCompatTextView keyBeidouText,
      @androidx.annotation.NonNull AppCompatTextView keyGalileoText,
      @androidx.annotation.NonNull AppCompatTextView keyGlonassText,
      @androidx.annotation.NonNull AppCompatTextView keyIrnssText,
      @androidx.annotation.NonNull AppCompatTextView keyQzssText,
      @androidx.annotation.NonNull LinearLayout navstarContainer,
      @androidx.annotation.NonNull MaterialCardView permissionContainer,
      @androidx.annotation.NonNull AppCompatTextView permissionText,
      @androidx.annotation.NonNull AppCompatTextView qzssText,
      @androidx.annotation.NonNull LinearLayout qzssContainer,
      @androidx.annotation.NonNull MaterialCardView satelliteCard) {
    this.rootView = rootView;
    this.anvstartText = anvstartText;
    this.beidouText = beidouText;
    this.beidouContainer = beidouContainer;
    this.flagRoot = flagRoot;
    this.galileoText = galileoText;
    this.galileoContainer = galileoContainer;
    this.glonassText = glonassText;
    this.glonassContainer = glonassContainer;
    this.gpsInfo = gpsInfo;
    this.gpsRoot = gpsRoot;
    this.grantButton = grantButton;
    this.irnssText = irnssText;
    this.irnssContainer = irnssContainer;
    this.keyAnvstartText = keyAnvstartText;
    this.keyBeidouText = keyBeidouText;
    this.keyGalileoText = keyGalileoText;
    this.keyGlonassText = keyGlonassText;
    this.keyIrnssText = keyIrnssText;
    this.keyQzssText = keyQzssText;
    this.navstarContainer = navstarContainer;
    this.permissionContainer = permissionContainer;
    this.permissionText = permissionText;
    this.qzssText = qzssText;
    this.qzssContainer = qzssContainer;
    this.satelliteCard = satelliteCard;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GpsFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GpsFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. When attachToParent is true, the root is added by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root even when it was just added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GpsFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    // A break from this block skips the return and lands on the throw, giving one shared failure
    // path for all 25 checks.
    missingId: {
      // Each step stores the id first, then looks it up. Because the steps follow alphabetical id
      // order, a layout lacking both flag_root and qzss reports only flag_root.
      id = R.id.anvstart;
      AppCompatTextView anvstartText = ViewBindings.findChildViewById(rootView, id);
      if (anvstartText == null) {
        break missingId;
      }

      id = R.id.beidou;
      AppCompatTextView beidouText = ViewBindings.findChildViewById(rootView, id);
      if (beidouText == null) {
        break missingId;
      }

      id = R.id.beidou_container;
      LinearLayout beidouContainer = ViewBindings.findChildViewById(rootView, id);
      if (beidouContainer == null) {
        break missingId;
      }

      id = R.id.flag_root;
      LinearLayoutCompat flagRoot = ViewBindings.findChildViewById(rootView, id);
      if (flagRoot == null) {
        break missingId;
      }

      id = R.id.galileo;
      AppCompatTextView galileoText = ViewBindings.findChildViewById(rootView, id);
      if (galileoText == null) {
        break missingId;
      }

      id = R.id.galileo_container;
      LinearLayout galileoContainer = ViewBindings.findChildViewById(rootView, id);
      if (galileoContainer == null) {
        break missingId;
      }

      id = R.id.glonass;
      AppCompatTextView glonassText = ViewBindings.findChildViewById(rootView, id);
      if (glonassText == null) {
        break missingId;
      }

      id = R.id.glonass_container;
      LinearLayout glonassContainer = ViewBindings.findChildViewById(rootView, id);
      if (glonassContainer == null) {
        break missingId;
      }

      id = R.id.gps_info;
      MaterialCardView gpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpsInfo == null) {
        break missingId;
      }

      id = R.id.gps_root;
      LinearLayoutCompat gpsRoot = ViewBindings.findChildViewById(rootView, id);
      if (gpsRoot == null) {
        break missingId;
      }

      id = R.id.grant_button;
      // The generic lookup casts at assignment, so a grant_button view that is not a
      // MaterialButton throws ClassCastException instead of the missing-id message.
      MaterialButton grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.irnss;
      AppCompatTextView irnssText = ViewBindings.findChildViewById(rootView, id);
      if (irnssText == null) {
        break missingId;
      }

      id = R.id.irnss_container;
      LinearLayout irnssContainer = ViewBindings.findChildViewById(rootView, id);
      if (irnssContainer == null) {
        break missingId;
      }

      id = R.id.key_anvstart;
      AppCompatTextView keyAnvstartText = ViewBindings.findChildViewById(rootView, id);
      if (keyAnvstartText == null) {
        break missingId;
      }

      id = R.id.key_beidou;
      AppCompatTextView keyBeidouText = ViewBindings.findChildViewById(rootView, id);
      if (keyBeidouText == null) {
        break missingId;
      }

      id = R.id.key_galileo;
      AppCompatTextView keyGalileoText = ViewBindings.findChildViewById(rootView, id);
      if (keyGalileoText == null) {
        break missingId;
      }

      id = R.id.key_glonass;
      AppCompatTextView keyGlonassText = ViewBindings.findChildViewById(rootView, id);
      if (keyGlonassText == null) {
        break missingId;
      }

      id = R.id.key_irnss;
      AppCompatTextView keyIrnssText = ViewBindings.findChildViewById(rootView, id);
      if (keyIrnssText == null) {
        break missingId;
      }

      id = R.id.key_qzss;
      AppCompatTextView keyQzssText = ViewBindings.findChildViewById(rootView, id);
      if (keyQzssText == null) {
        break missingId;
      }

      id = R.id.navstar_container;
      LinearLayout navstarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navstarContainer == null) {
        break missingId;
      }

      // bind has no optional views: each of the 25 lookups, these included, must succeed or
      // binding fails.
      id = R.id.permission_container;
      MaterialCardView permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.permission_text;
      AppCompatTextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.qzss;
      AppCompatTextView qzssText = ViewBindings.findChildViewById(rootView, id);
      if (qzssText == null) {
        break missingId;
      }

      id = R.id.qzss_container;
      LinearLayout qzssContainer = ViewBindings.findChildViewById(rootView, id);
      if (qzssContainer == null) {
        break missingId;
      }

      // Last lookup. Ids are used as written, so R.id.sallite feeds satelliteCard.
      id = R.id.sallite;
      MaterialCardView satelliteCard = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only once every child has been found.
      return new GpsFragmentBinding((ConstraintLayout) rootView, anvstartText, beidouText,
          beidouContainer, flagRoot, galileoText, galileoContainer, glonassText, glonassContainer,
          gpsInfo, gpsRoot, grantButton, irnssText, irnssContainer, keyAnvstartText, keyBeidouText,
          keyGalileoText, keyGlonassText, keyIrnssText, keyQzssText, navstarContainer,
          permissionContainer, permissionText, qzssText, qzssContainer, satelliteCard);
    }
    // getResourceName turns the id saved before the failed lookup into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
