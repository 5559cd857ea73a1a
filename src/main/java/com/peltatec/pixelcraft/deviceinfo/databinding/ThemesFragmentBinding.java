/*
 * Binds the fragment_themes layout, whose LinearLayout root is both the binding root and the
 * container field. bind finds the recyclerview and the title_container view, then passes the
 * latter to IncludeTitleBinding.bind so it is exposed as a nested binding. If a lookup fails, bind
 * throws with the resource name of the first missing id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ThemesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  private ThemesFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTitleBinding titleContainer) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerview = recyclerview;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // container is the root itself and not a looked-up child, so getRoot and container return
      // the same object. The cast fails unless the root is a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_container;
      // Found as a plain View; converting it into the included layout's binding is left to
      // IncludeTitleBinding.bind.
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeTitleBinding.bind always receives a view that
      // was found. Any exception it throws passes out of this bind unchanged.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      return new ThemesFragmentBinding((LinearLayout) rootView, container, recyclerview,
          binding_titleContainer);
    }
    // Reached only through a break, with id holding either R.id.recyclerview or
    // R.id.title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
