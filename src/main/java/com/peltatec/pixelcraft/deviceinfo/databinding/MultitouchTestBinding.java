/*
 * Binds the multitouch_test layout: a FrameLayout root containing a LevelView, a MultiTouchCanvas
 * and an info TextView. inflate creates the views, and bind resolves draw_view, multiTouchView and
 * txtInfo by id, throwing with the first missing id. The root itself is exposed twice, through
 * getRoot and through the frame field.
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

import com.pritalia.peltatec.devinfo.widget.LevelView;
import com.pritalia.peltatec.devinfo.widget.MultiTouchCanvas;
import com.peltatec.pixelcraft.deviceinfo.R;

@SuppressWarnings("FieldCanBeLocal")
public final class MultitouchTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LevelView drawView;

  /**
   * Refers to the same FrameLayout as rootView; bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MultiTouchCanvas multiTouchView;

  @NonNull
  public final TextView txtInfo;

  /**
   * The parameter order puts frame before drawView, unlike the field order; the assignments match
   * each argument to its field by name.
   */
  private MultitouchTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LevelView drawView, @NonNull MultiTouchCanvas multiTouchView,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.frame = frame;
    this.multiTouchView = multiTouchView;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultitouchTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultitouchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. addView below does it when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.multitouch_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultitouchTestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The frame needs no lookup because it is the root. A root that is not a FrameLayout fails
      // here with ClassCastException before any id is checked.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.draw_view;
      LevelView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.multiTouchView;
      MultiTouchCanvas multiTouchView = ViewBindings.findChildViewById(rootView, id);
      if (multiTouchView == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new MultitouchTestBinding((FrameLayout) rootView, frame, drawView, multiTouchView,
          txtInfo);
    }
    // id holds whichever of the three lookups failed, for example txtInfo when draw_view and
    // multiTouchView were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
