/*
 * Binds a layout whose root view is itself a RecyclerView, so the same object is stored both as
 * the root and as the recyclerView field and no child lookups are needed. bindView only checks for
 * null and casts, and inflateLayout inflates fragment_app_detail_service and binds the result.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class AppDetailServiceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AppDetailServiceBinding(@NonNull RecyclerView rootView,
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
  public static AppDetailServiceBinding bindView(@NonNull View view) {
    // Explicit null check, because there is no child lookup here that would otherwise fail first
    // on a null view.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) view;

    return new AppDetailServiceBinding((RecyclerView) view, recyclerView);
  }

  @NonNull
  public static AppDetailServiceBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, null, false);
  }

  @NonNull
  public static AppDetailServiceBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_app_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bindView(view);
  }
}
