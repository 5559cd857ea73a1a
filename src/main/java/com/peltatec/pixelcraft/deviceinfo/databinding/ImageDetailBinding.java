/*
 * Binds the image_detail layout: a FrameLayout root holding a PhotoView named image and an
 * AppCompatImageView named left. Both inflate overloads and bind share one path, in which bind
 * resolves both children by id. It builds the binding only when both exist; otherwise it names the
 * first missing id in the thrown error.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.lxj.xpopup.photoview.PhotoView;

public final class ImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final AppCompatImageView left;

  private ImageDetailBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image,
      @NonNull AppCompatImageView left) {
    this.rootView = rootView;
    this.image = image;
    this.left = left;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attachment is done by the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; if bind is given any other root view,
      // it throws ClassCastException after both lookups succeed.
      return new ImageDetailBinding((FrameLayout) rootView, image, left);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
