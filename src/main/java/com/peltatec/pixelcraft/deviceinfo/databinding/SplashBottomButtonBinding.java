/*
 * Holds typed references to the agree_privacy text and next_button of the splash_bottom_button
 * layout, whose root is a LinearLayout. inflate builds the layout and calls bind, which looks up
 * agree_privacy and then next_button. bind returns the holder only when both are present, and
 * otherwise throws NullPointerException with the absent id's name.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreePrivacy;

  @NonNull
  public final Button nextButton;

  private SplashBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreePrivacy, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.agreePrivacy = agreePrivacy;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand means addView runs at most once. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.splash_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBottomButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.agree_privacy;
      TextView agreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreePrivacy == null) {
        break missingId;
      }

      id = R.id.next_button;
      // If next_button names a view that is not a Button, the assignment throws ClassCastException
      // before the null check is reached.
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after both lookups pass.
      return new SplashBottomButtonBinding((LinearLayout) rootView, agreePrivacy, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
