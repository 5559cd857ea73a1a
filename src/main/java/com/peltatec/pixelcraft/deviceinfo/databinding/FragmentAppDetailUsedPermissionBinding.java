/*
 * Wraps the fragment_app_detail_used_permission layout, whose root is itself a RecyclerView with
 * no other bound children. The inflate overloads build the view and pass it to bind, which only
 * checks it for null and casts it.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class FragmentAppDetailUsedPermissionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private FragmentAppDetailUsedPermissionBinding(@androidx.annotation.NonNull RecyclerView rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentAppDetailUsedPermissionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAppDetailUsedPermissionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_detail_used_permission, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent fails here, so a parent is required whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAppDetailUsedPermissionBinding bind(@androidx.annotation.NonNull View rootView) {
    // This is the only guard against a null root, because no child lookup runs that would
    // otherwise fail. The message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here: the root is cast directly. recyclerView and getRoot therefore
    // return the same object, and a root of another type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentAppDetailUsedPermissionBinding((RecyclerView) rootView, recyclerView);
  }
}
