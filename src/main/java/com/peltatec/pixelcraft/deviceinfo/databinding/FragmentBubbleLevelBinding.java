/*
 * Binds the bubble level screen: an ad view, a LevelView, two text views and an included title
 * section, under a LinearLayout root. bind checks each id in turn and, for the included section,
 * builds a nested IncludeTitleBinding from the found view, so the title's children are reached
 * through titleContainer. The first missing id aborts binding with its resource name.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritalia.peltatec.devinfo.widget.LevelView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.AdView;

public final class FragmentBubbleLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView horizontalText;

  @NonNull
  public final LevelView levelView;

  /**
   * A nested binding rather than a view; use titleContainer.getRoot() to reach the included
   * layout's own root view.
   */
  @NonNull
  public final IncludeTitleBinding titleContainer;

  @NonNull
  public final TextView verticalText;

  private FragmentBubbleLevelBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView horizontalText, @NonNull LevelView levelView,
      @NonNull IncludeTitleBinding titleContainer, @NonNull TextView verticalText) {
    this.rootView = rootView;
    this.adView = adView;
    this.horizontalText = horizontalText;
    this.levelView = levelView;
    this.titleContainer = titleContainer;
    this.verticalText = verticalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBubbleLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBubbleLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand afterwards; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_bubble_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBubbleLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id always tracks the lookup in progress, so the code after this block can name whichever
    // view was missing.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Field names differ from the layout ids here (horizontalTv, verticalTv); rename against the
      // ids, not the fields.
      id = R.id.horizontalTv;
      TextView horizontalText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalText == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.title_container;
      // Looked up as a plain View because it is the included layout's root, whose children are
      // bound separately just below.
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Built before verticalTv is checked, so if that later lookup fails this nested binding is
      // simply discarded; any exception IncludeTitleBinding.bind throws propagates unchanged.
      IncludeTitleBinding binding_titleContainer = IncludeTitleBinding.bind(titleContainer);

      id = R.id.verticalTv;
      TextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentBubbleLevelBinding((LinearLayout) rootView, adView, horizontalText,
          levelView, binding_titleContainer, verticalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
