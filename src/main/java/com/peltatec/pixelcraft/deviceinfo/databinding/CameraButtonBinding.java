/*
 * Holds typed references to the views of the camerabutton layout: a card root, an inner activated
 * card, a checkbox image, a main linear layout and four text views. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by id in a fixed order and builds the
 * holder through the private constructor. If a child is absent, bind throws NullPointerException
 * naming the first missing id. All fields are final, so a binding never changes which views it
 * points to.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraButtonBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final CardView cardActivated;

  @androidx.annotation.NonNull
  public final CardView cardRoot;

  @androidx.annotation.NonNull
  public final AppCompatImageView checkbox;

  @androidx.annotation.NonNull
  public final LinearLayout mainLayout;

  @androidx.annotation.NonNull
  public final TextView cameraIdText;

  @androidx.annotation.NonNull
  public final AppCompatTextView focalLengthText;

  @androidx.annotation.NonNull
  public final AppCompatTextView megapixelsText;

  @androidx.annotation.NonNull
  public final AppCompatTextView resolutionText;

  /**
   * The arguments are positional, and three of them share the type AppCompatTextView. Swapping
   * focalLengthText, megapixelsText or resolutionText at the call in bind compiles but wires the
   * wrong views.
   */
  private CameraButtonBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull CardView cardActivated, @androidx.annotation.NonNull CardView cardRoot,
      @androidx.annotation.NonNull AppCompatImageView checkbox,
      @androidx.annotation.NonNull LinearLayout mainLayout, @androidx.annotation.NonNull TextView cameraIdText,
      @androidx.annotation.NonNull AppCompatTextView focalLengthText,
      @androidx.annotation.NonNull AppCompatTextView megapixelsText,
      @androidx.annotation.NonNull AppCompatTextView resolutionText) {
    this.rootView = rootView;
    this.cardActivated = cardActivated;
    this.cardRoot = cardRoot;
    this.checkbox = checkbox;
    this.mainLayout = mainLayout;
    this.cameraIdText = cameraIdText;
    this.focalLengthText = focalLengthText;
    this.megapixelsText = megapixelsText;
    this.resolutionText = resolutionText;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CameraButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CameraButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.camerabutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CameraButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the cast of rootView below, so a missing cardViewActivated is
      // reported by id even if the root is not a CardView.
      id = R.id.cardViewActivated;
      CardView cardViewActivated = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActivated == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView. The result becomes
      // cardRoot, and rootView is cast again at construction.
      CardView cardRoot = (CardView) rootView;

      id = R.id.checkbox;
      // The generic lookup casts at assignment, so a view with this id but of another class throws
      // ClassCastException rather than the missing-id message.
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txtCameraId;
      TextView cameraIdText = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdText == null) {
        break missingId;
      }

      id = R.id.txtFlength;
      AppCompatTextView focalLengthText = ViewBindings.findChildViewById(rootView, id);
      if (focalLengthText == null) {
        break missingId;
      }

      id = R.id.txtMP;
      AppCompatTextView megapixelsText = ViewBindings.findChildViewById(rootView, id);
      if (megapixelsText == null) {
        break missingId;
      }

      // Last check; reaching the return means all seven child lookups succeeded.
      id = R.id.txtResolution;
      AppCompatTextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      return new CameraButtonBinding((CardView) rootView, cardViewActivated, cardRoot, checkbox,
          mainLayout, cameraIdText, focalLengthText, megapixelsText, resolutionText);
    }
    // id holds the value set just before the failed lookup. For example, a missing txtMP yields
    // the resource name of R.id.txtMP in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
