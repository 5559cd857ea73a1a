package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * A view Bindings class for the view referenced by the cn0_text_in_view.xml layout file: the C/N0
 * text of the satellites in view, a TextView root with no child views.
 */
public final class Cn0TextInViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private Cn0TextInViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cn0TextInViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static Cn0TextInViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attaching, when asked, happens
    // below.
    View root = layoutInflater.inflate(R.layout.cn0_text_in_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must give a parent; a null one fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cn0TextInViewBinding bind(@NonNull View root) {
    // @NonNull is not enforced at run time, so a null root is caught here.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is a TextView; any other view fails this cast.
    return new Cn0TextInViewBinding((TextView) root);
  }
}
