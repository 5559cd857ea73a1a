/*
 * Gives typed access to the compass layout's background view, clock face view and direction label
 * under a FrameLayout root. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order. It then either returns a binding holding all three views or throws if any is
 * absent. The fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritalia.peltatec.devinfo.widget.CompassBackgroundView;
import com.pritalia.peltatec.devinfo.widget.CompassClockFaceView;
import com.peltatec.pixelcraft.deviceinfo.R;

public final class CompassViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompassBackgroundView compassBackgroundView;

  @NonNull
  public final CompassClockFaceView compassClockFaceView;

  @NonNull
  public final TextView directionText;

  private CompassViewBinding(@NonNull FrameLayout rootView,
      @NonNull CompassBackgroundView compassBackgroundView,
      @NonNull CompassClockFaceView compassClockFaceView, @NonNull TextView directionText) {
    this.rootView = rootView;
    this.compassBackgroundView = compassBackgroundView;
    this.compassClockFaceView = compassClockFaceView;
    this.directionText = directionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compass_view_compound, parent, false);
    // A true attachToParent requires a non-null parent; with parent null, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.compass_background_view;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. If the view with this id is another kind, the assignment to this type throws
      // ClassCastException instead of taking the missing-view path.
      CompassBackgroundView compassBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (compassBackgroundView == null) {
        break missingId;
      }

      id = R.id.compass_clockface_view;
      CompassClockFaceView compassClockFaceView = ViewBindings.findChildViewById(rootView, id);
      if (compassClockFaceView == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      return new CompassViewBinding((FrameLayout) rootView, compassBackgroundView,
          compassClockFaceView, directionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
