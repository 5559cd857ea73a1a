/*
 * Binds the add-widget screen: four add buttons, four widget previews, a title block and the root
 * linear layout, each exposed as a final field. inflate builds the layout and forwards its root to
 * bind. bind looks up every child by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. Previews and the title are found as plain views and then
 * wrapped by their own binding classes, so a failure inside one of those nested binds also
 * surfaces from this call.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addDarkBigWidget;

  @NonNull
  public final MaterialButton addDarkMediumWidget;

  @NonNull
  public final MaterialButton addLightBigWidget;

  @NonNull
  public final MaterialButton addLightMediumWidget;

  /**
   * The four preview fields and titleContainer hold nested binding objects, not views; reach a
   * preview's views through the members of that binding object.
   */
  @NonNull
  public final DashboardMediumWidgetBinding darkMediumWidget;

  @NonNull
  public final DashboardMainWidgetBinding darkWidget;

  @NonNull
  public final DashboardWidgetBinding lightMediumWidget;

  @NonNull
  public final DashboardWidgetLightBinding lightWidget;

  /**
   * rootLayout refers to the same object that getRoot returns; it comes from casting the root, not
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  private FragmentAddWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDarkBigWidget, @NonNull MaterialButton addDarkMediumWidget,
      @NonNull MaterialButton addLightBigWidget, @NonNull MaterialButton addLightMediumWidget,
      @NonNull DashboardMediumWidgetBinding darkMediumWidget,
      @NonNull DashboardMainWidgetBinding darkWidget,
      @NonNull DashboardWidgetBinding lightMediumWidget,
      @NonNull DashboardWidgetLightBinding lightWidget, @NonNull LinearLayout rootLayout,
      @NonNull IncludeTitleBinding titleContainer) {
    this.rootView = rootView;
    this.addDarkBigWidget = addDarkBigWidget;
    this.addDarkMediumWidget = addDarkMediumWidget;
    this.addLightBigWidget = addLightBigWidget;
    this.addLightMediumWidget = addLightMediumWidget;
    this.darkMediumWidget = darkMediumWidget;
    this.darkWidget = darkWidget;
    this.lightMediumWidget = lightMediumWidget;
    this.lightWidget = lightWidget;
    this.rootLayout = rootLayout;
    this.titleContainer = titleContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; it must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the blocks below, and id is reassigned before each one. A break
    // therefore leaves id pointing at the missing view, and later views are never searched.
    missingId: {
      MaterialButton addDarkBigWidget;
      id = R.id.add_dark_big_widget;
      addDarkBigWidget = ViewBindings.findChildViewById(rootView, id);
      if (addDarkBigWidget == null) {
        break missingId;
      }

      MaterialButton addDarkMediumWidget;
      id = R.id.add_dark_medium_widget;
      addDarkMediumWidget = ViewBindings.findChildViewById(rootView, id);
      if (addDarkMediumWidget == null) {
        break missingId;
      }

      MaterialButton addLightBigWidget;
      id = R.id.add_light_big_widget;
      addLightBigWidget = ViewBindings.findChildViewById(rootView, id);
      if (addLightBigWidget == null) {
        break missingId;
      }

      MaterialButton addLightMediumWidget;
      id = R.id.add_light_medium_widget;
      addLightMediumWidget = ViewBindings.findChildViewById(rootView, id);
      if (addLightMediumWidget == null) {
        break missingId;
      }

      // Looked up as a plain View because DashboardMediumWidgetBinding.bind resolves its children
      // on the next step, and that call can itself throw if they are missing.
      View darkMediumWidget;
      id = R.id.dark_medium_widget;
      darkMediumWidget = ViewBindings.findChildViewById(rootView, id);
      if (darkMediumWidget == null) {
        break missingId;
      }
      DashboardMediumWidgetBinding binding_darkMediumWidget = DashboardMediumWidgetBinding.bind(darkMediumWidget);

      View darkWidget;
      id = R.id.dark_widget;
      darkWidget = ViewBindings.findChildViewById(rootView, id);
      if (darkWidget == null) {
        break missingId;
      }
      DashboardMainWidgetBinding binding_darkWidget = DashboardMainWidgetBinding.bind(darkWidget);

      View lightMediumWidget;
      id = R.id.light_medium_widget;
      lightMediumWidget = ViewBindings.findChildViewById(rootView, id);
      if (lightMediumWidget == null) {
        break missingId;
      }
      DashboardWidgetBinding binding_lightMediumWidget = DashboardWidgetBinding.bind(lightMediumWidget);

      View lightWidget;
      id = R.id.light_widget;
      lightWidget = ViewBindings.findChildViewById(rootView, id);
      if (lightWidget == null) {
        break missingId;
      }
      DashboardWidgetLightBinding binding_lightWidget = DashboardWidgetLightBinding.bind(lightWidget);

      // No lookup is needed because the root itself serves as rootLayout, and id is left
      // unchanged. A wrong root type fails here with ClassCastException, not the missing-view
      // exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      View titleContainer;
      id = R.id.title_container;
      titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // titleContainer is the last required view. If every button and preview is found but the
      // title is not, the exception names the title_container id.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      return new FragmentAddWidgetBinding((LinearLayout) rootView, addDarkBigWidget,
          addDarkMediumWidget, addLightBigWidget, addLightMediumWidget, binding_darkMediumWidget,
          binding_darkWidget, binding_lightMediumWidget, binding_lightWidget, rootLayout,
          binding_titleContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout element instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
