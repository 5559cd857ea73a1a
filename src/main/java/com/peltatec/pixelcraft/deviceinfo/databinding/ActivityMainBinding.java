/*
 * Gives typed access to the views of the activity_main layout so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * always finish in bind, or pass an already inflated tree straight to bind. bind resolves every
 * required child by id and only then calls the private constructor. A tree that lacks any of the
 * children throws, so a half-filled binding is never returned.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the top view of the inflated tree. getRoot returns it, and it is the same object as
   * coordinatorLayout, because bind passes the root for both.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appbarLayout;

  @androidx.annotation.NonNull
  public final ExtendedFloatingActionButton fab;

  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final TabLayout tabs;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every child reference has been found non-null.
   */
  private ActivityMainBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appbarLayout, @androidx.annotation.NonNull ExtendedFloatingActionButton fab,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout, @androidx.annotation.NonNull TabLayout tabs,
      @androidx.annotation.NonNull MaterialToolbar toolbar, @androidx.annotation.NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fab = fab;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the inflater has no parent to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but with attach set to false. The root can then take layout
    // params from the parent, while bind still gets the layout's own root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the view that was not
      // found. For example, if fab is absent, id is R.id.fab when control reaches the error, not
      // R.id.appbar_layout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root itself is used as coordinatorLayout without a lookup. If the layout's root is of
      // another type, this cast throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field. Both references point
      // to the same view.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, fab,
          coordinatorLayout, tabs, toolbar, viewPager);
    }
    // getResourceName turns the int id into its full "package:id/name" form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
