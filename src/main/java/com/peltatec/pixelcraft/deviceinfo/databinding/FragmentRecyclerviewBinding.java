/*
 * Wraps the fragment_recyclerview layout, a FrameLayout root holding one RecyclerView, as a typed
 * holder. inflate builds the view and passes it to bind. bind finds recycler_view_activity by id
 * and either returns the holder or throws NullPointerException naming the absent id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  private FragmentRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewActivity) {
    this.rootView = rootView;
    this.recyclerViewActivity = recyclerViewActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent is applied only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_activity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when bind receives a root of
      // another type, even though the RecyclerView was found.
      return new FragmentRecyclerviewBinding((FrameLayout) rootView, recyclerViewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
