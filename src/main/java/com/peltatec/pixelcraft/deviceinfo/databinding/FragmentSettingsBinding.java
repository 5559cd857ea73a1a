/*
 * Gives typed access to the views of the fragment_settings layout, including a nested
 * IncludeTitleBinding for the included title block. inflate inflates the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind checks each required child
 * id in a fixed order, stops at the first missing one and throws with that view's resource name.
 * Otherwise it builds the binding from the found views and the root.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView appInfo;

  @NonNull
  public final AppCompatTextView appName;

  /**
   * The same object as rootView, since bind takes it from the root rather than looking up a child,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayoutCompat settingsContainer;

  @NonNull
  public final MaterialCardView settingsContent;

  /**
   * Typed only as View, so callers must cast it before using any widget-specific methods.
   */
  @NonNull
  public final View slogan;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  @NonNull
  public final AppCompatTextView version;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView appInfo, @NonNull AppCompatTextView appName,
      @NonNull LinearLayout container, @NonNull LinearLayoutCompat settingsContainer,
      @NonNull MaterialCardView settingsContent, @NonNull View slogan,
      @NonNull IncludeTitleBinding titleContainer, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appName = appName;
    this.container = container;
    this.settingsContainer = settingsContainer;
    this.settingsContent = settingsContent;
    this.slogan = slogan;
    this.titleContainer = titleContainer;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. Attachment
    // happens through addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_info;
      MaterialCardView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // No id is assigned here because the root itself is the container. The cast throws
      // ClassCastException if the layout root is not a LinearLayout, and it does so before any
      // later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.settings_container;
      LinearLayoutCompat settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_content;
      MaterialCardView settingsContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.slogan;
      View slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding; this happens before version is
      // checked, so the wrapping runs even when version turns out to be missing.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, appInfo, appName, container,
          settingsContainer, settingsContent, slogan, binding_titleContainer, version);
    }
    // id still holds the failed lookup's id here, for example R.id.version if only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
