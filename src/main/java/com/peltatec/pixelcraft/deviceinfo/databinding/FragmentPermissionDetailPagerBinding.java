/*
 * Binds a ViewPager and a TabLayout from fragment_permission_detail_pager, under a RelativeLayout
 * root. The inflate overloads route into bind, which finds pager and then tabs and builds the
 * binding only if both exist. The binding links nothing itself, so connecting the tabs to the
 * pager is the caller's job.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPermissionDetailPagerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 held by ActivityMainBinding. The
   * two take different adapter types.
   */
  @androidx.annotation.NonNull
  public final ViewPager pager;

  @androidx.annotation.NonNull
  public final TabLayout tabs;

  private FragmentPermissionDetailPagerBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ViewPager pager, @androidx.annotation.NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentPermissionDetailPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentPermissionDetailPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches here. The separate
    // addView keeps bind working on the layout's root. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_permission_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentPermissionDetailPagerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // pager is looked up before tabs, so if both are missing the error names pager.
      id = R.id.pager;
      ViewPager pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed. A root of another type
      // throws ClassCastException at this point, not earlier.
      return new FragmentPermissionDetailPagerBinding((RelativeLayout) rootView, pager, tabs);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
