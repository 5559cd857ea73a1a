/*
 * Wraps a layout whose root is a RecyclerView, so callers get that list through a typed field.
 * inflate() builds the view from the layout resource and hands it to bind(), which casts the root
 * and stores it.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class AppDetailReceiverBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private AppDetailReceiverBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDetailReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view. When attachToParent is true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_app_detail_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDetailReceiverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView list = (RecyclerView) rootView;
    // Passes the same view twice: getRoot() and list always return one object.
    return new AppDetailReceiverBinding(list, list);
  }
}
