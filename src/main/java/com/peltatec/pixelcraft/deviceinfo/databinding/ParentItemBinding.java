/*
 * Gives typed access to the parent_item layout: a LinearLayoutCompat root holding one required
 * nested RecyclerView. bind looks up that child and fails with NullPointerException naming the id
 * if it is missing. It then casts the root and constructs the binding.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.child_recycler_view as a child of the root, so it is a different view from
   * the root itself.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  private ParentItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView childRecyclerView) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayoutCompat root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.child_recycler_view;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup succeeds; a root of another class throws
      // ClassCastException here.
      return new ParentItemBinding((LinearLayoutCompat) rootView, childRecyclerView);
    }
    // id still holds R.id.child_recycler_view, the only view checked, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
