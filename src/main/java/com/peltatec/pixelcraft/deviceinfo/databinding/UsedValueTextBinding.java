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
 * A view Bindings class for the view referenced by the cn0_used_value_text.xml layout file.
 */
public final class UsedValueTextBinding implements ViewBinding {
  /**
   * The inflated layout's root is itself the TextView, so there are no child views to look up.
   */
  @NonNull
  private final TextView rootView;

  private UsedValueTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater.
   *
   * @param layoutInflater A layoutInflater used to inflate the view.
   * @return A new UsedValueTextBinding from the given layoutInflater.
   */
  @NonNull
  public static UsedValueTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new view Bindings class from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   *
   * @param layoutInflater A LayoutInflater used to inflate the view.
   * @param parent Optional parent ViewGroup to attach this view to.
   * @param attachToParent Whether or not the inflated layout will be attached to the parent.
   * @return A new UsedValueTextBinding from the given layoutInflater with an optional parent
   * {@link ViewGroup}.
   */
  @NonNull
  public static UsedValueTextBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is returned directly, then added by hand;
    // passing parent still applies its layout params.
    View root = layoutInflater.inflate(R.layout.cn0_used_value_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view and returns an associated UsedValueTextBinding.
   *
   * @param root The view to bind.
   * @return An UsedValueTextBinding instance for the given view.
   */
  @NonNull
  public static UsedValueTextBinding bind(@NonNull View root) {
    // Explicit check because the @NonNull annotation is not enforced at runtime.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if root is not a TextView.
    return new UsedValueTextBinding((TextView) root);
  }
}
