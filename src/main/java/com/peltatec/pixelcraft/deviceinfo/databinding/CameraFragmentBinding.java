/*
 * Holds typed references to the views of the camera fragment layout. inflate builds the layout
 * without attaching it, adds it to the parent when asked, and hands the root to bind, which looks
 * up five required children by id and stops at the first absent one with a NullPointerException
 * naming its resource.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SingleSelectToggleGroup cameraButtonGroup;

  @NonNull
  public final MaterialCardView cameraCard;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tipContainer;

  private CameraFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SingleSelectToggleGroup cameraButtonGroup, @NonNull MaterialCardView cameraCard,
      @NonNull TextView gotIt, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout tipContainer) {
    this.rootView = rootView;
    this.cameraButtonGroup = cameraButtonGroup;
    this.cameraCard = cameraCard;
    this.gotIt = gotIt;
    this.recyclerView = recyclerView;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false and the view is added by hand, so the returned root is the
    // layout's own view rather than parent; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.cameraButtonGroup;
      SingleSelectToggleGroup cameraButtonGroup = (SingleSelectToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonGroup == null) {
        break missingId;
      }

      id = R.id.camera_card;
      MaterialCardView cameraCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCard == null) {
        break missingId;
      }

      id = R.id.got_it;
      TextView gotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_container;
      FrameLayout tipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new CameraFragmentBinding((FrameLayout) rootView, cameraButtonGroup, cameraCard,
          gotIt, recyclerView, tipContainer);
    }
    // getResourceName gives the full package:type/entry name, which identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
