/*
 * Wraps the fragment_benchmark layout in typed references: a nested IncludeTitleBinding for the
 * included title block and a ViewPager2. Both inflate overloads delegate to bind, which finds each
 * view by id under the root and throws NullPointerException naming the first one it cannot find.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class FragmentBenchmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBenchmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. When attachToParent is true,
    // it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_benchmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenchmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // The included title is found as a plain View and then handed to IncludeTitleBinding.bind,
      // so the field exposes that nested binding rather than the raw view.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast.
      return new FragmentBenchmarkBinding((ConstraintLayout) rootView, binding_titleContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
