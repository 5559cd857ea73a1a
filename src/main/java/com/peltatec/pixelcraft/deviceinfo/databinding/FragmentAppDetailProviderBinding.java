/*
 * Gives typed access to the fragment_app_detail_provider layout, whose root is itself a
 * RecyclerView. bind requires no child lookup: it casts the root and stores it twice, as the root
 * and as recyclerView.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAppDetailProviderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppDetailProviderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the RecyclerView root rather than parent; addView below
    // attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_app_detail_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailProviderBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one checks for null itself, because it makes no lookup
    // that would surface the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView or the cast throws ClassCastException. recyclerView and
    // rootView end up as the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentAppDetailProviderBinding((RecyclerView) rootView, recyclerView);
  }
}
