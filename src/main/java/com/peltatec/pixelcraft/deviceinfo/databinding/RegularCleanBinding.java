/*
 * Binds the activity_regularclean layout to typed fields, separating views the layout must contain
 * from views that may be absent. bind looks up fourteen required ids in order and throws
 * NullPointerException naming the first one missing. The seven optional lookups never abort and
 * simply leave their fields null. ad_container and title_container are wrapped in nested bindings
 * when present. Callers receive the binding only after all required views are found, and must
 * null-check the @Nullable fields before use.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class RegularCleanBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final LinearLayoutCompat cleanCycleLayout;

  @NonNull
  public final LinearLayoutCompat cleanHistoryLayout;

  @NonNull
  public final MaterialButton cleanHistoryListButton;

  @NonNull
  public final LinearLayoutCompat cleanModeLayout;

  /**
   * Null when the layout has no ad_container view; otherwise it is the nested binding built from
   * that view by AdNativeTestsBinding.bind.
   */
  @Nullable
  public final AdNativeTestsBinding adContainer;

  /**
   * Null when no appbar view exists under the root; bind never rejects its absence.
   */
  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView constraintList;

  /**
   * Optional like appBar; it is null if native_ad_card is missing.
   */
  @Nullable
  public final MaterialCardView nativeAdCard;

  @NonNull
  public final AppCompatTextView regularCleanDuration;

  @NonNull
  public final AppCompatTextView regularCleanDurationValue;

  @Nullable
  public final MaterialCardView regularCleanList;

  @NonNull
  public final AppCompatTextView regularCleanMode;

  @NonNull
  public final AppCompatTextView regularCleanModeValue;

  @NonNull
  public final MaterialCardView regularHeader;

  @Nullable
  public final AppCompatTextView regularLabel;

  @NonNull
  public final SwitchCompat regularCleanSwitch;

  @NonNull
  public final AppCompatTextView statusTitle;

  /**
   * Null when title_container is absent; unlike the other binding classes here, a missing title
   * block does not make bind throw.
   */
  @Nullable
  public final IncludeTitleBinding titleContainer;

  @Nullable
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView totalSize;

  private RegularCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull LinearLayoutCompat cleanCycleLayout,
      @NonNull LinearLayoutCompat cleanHistoryLayout,
      @NonNull MaterialButton cleanHistoryListButton,
      @NonNull LinearLayoutCompat cleanModeLayout, @Nullable AdNativeTestsBinding adContainer,
      @Nullable AppBarLayout appBar, @NonNull RecyclerView constraintList,
      @Nullable MaterialCardView nativeAdCard, @NonNull AppCompatTextView regularCleanDuration,
      @NonNull AppCompatTextView regularCleanDurationValue,
      @Nullable MaterialCardView regularCleanList, @NonNull AppCompatTextView regularCleanMode,
      @NonNull AppCompatTextView regularCleanModeValue, @NonNull MaterialCardView regularHeader,
      @Nullable AppCompatTextView regularLabel, @NonNull SwitchCompat regularCleanSwitch,
      @NonNull AppCompatTextView statusTitle, @Nullable IncludeTitleBinding titleContainer,
      @Nullable MaterialToolbar toolbar, @NonNull AppCompatTextView totalSize) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cleanCycleLayout = cleanCycleLayout;
    this.cleanHistoryLayout = cleanHistoryLayout;
    this.cleanHistoryListButton = cleanHistoryListButton;
    this.cleanModeLayout = cleanModeLayout;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.constraintList = constraintList;
    this.nativeAdCard = nativeAdCard;
    this.regularCleanDuration = regularCleanDuration;
    this.regularCleanDurationValue = regularCleanDurationValue;
    this.regularCleanList = regularCleanList;
    this.regularCleanMode = regularCleanMode;
    this.regularCleanModeValue = regularCleanModeValue;
    this.regularHeader = regularHeader;
    this.regularLabel = regularLabel;
    this.regularCleanSwitch = regularCleanSwitch;
    this.statusTitle = statusTitle;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns this layout's root for bind. The
    // view is attached through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_regularclean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularCleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each required lookup first sets id, so a null result leaves id naming exactly that view
      // when the break jumps to the exception code.
      id = R.id.action_add;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.action_clean_cycle;
      LinearLayoutCompat cleanCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanCycleLayout == null) {
        break missingId;
      }

      id = R.id.action_clean_history;
      LinearLayoutCompat cleanHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryLayout == null) {
        break missingId;
      }

      id = R.id.action_clean_history_list;
      MaterialButton cleanHistoryListButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryListButton == null) {
        break missingId;
      }

      id = R.id.action_clean_mode;
      LinearLayoutCompat cleanModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanModeLayout == null) {
        break missingId;
      }

      // Optional view: the id is passed inline rather than stored in id, and there is no break, so
      // absence only leaves adContainerBinding null. Since a break only ever follows an id
      // assignment, the reported id is always one of the required views.
      View adContainer = ViewBindings.findChildViewById(rootView, R.id.ad_container);
      AdNativeTestsBinding adContainerBinding = null;
      if (adContainer != null) {
        adContainerBinding = AdNativeTestsBinding.bind(adContainer);
      }

      // Optional; appBar stays null when the layout lacks this view.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appbar);

      id = R.id.constraint_list;
      RecyclerView constraintList = ViewBindings.findChildViewById(rootView, id);
      if (constraintList == null) {
        break missingId;
      }

      // Optional, and it has no effect on the failure path.
      MaterialCardView nativeAdCard = ViewBindings.findChildViewById(rootView, R.id.native_ad_card);

      id = R.id.regular_clean_duration;
      AppCompatTextView regularCleanDuration = ViewBindings.findChildViewById(rootView, id);
      if (regularCleanDuration == null) {
        break missingId;
      }

      id = R.id.regular_clean_duration_value;
      AppCompatTextView regularCleanDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (regularCleanDurationValue == null) {
        break missingId;
      }

      // Optional; a null result is passed straight to the constructor.
      MaterialCardView regularCleanList = ViewBindings.findChildViewById(rootView, R.id.regular_clean_list);

      id = R.id.regular_clean_mode;
      AppCompatTextView regularCleanMode = ViewBindings.findChildViewById(rootView, id);
      if (regularCleanMode == null) {
        break missingId;
      }

      id = R.id.regular_clean_mode_value;
      AppCompatTextView regularCleanModeValue = ViewBindings.findChildViewById(rootView, id);
      if (regularCleanModeValue == null) {
        break missingId;
      }

      id = R.id.regular_header;
      MaterialCardView regularHeader = ViewBindings.findChildViewById(rootView, id);
      if (regularHeader == null) {
        break missingId;
      }

      AppCompatTextView regularLabel = ViewBindings.findChildViewById(rootView, R.id.regular_label);

      id = R.id.regulear_clean_switch;
      SwitchCompat regularCleanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (regularCleanSwitch == null) {
        break missingId;
      }

      id = R.id.status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Optional title block: when present it is wrapped by IncludeTitleBinding.bind; otherwise
      // titleContainerBinding stays null and binding continues.
      View titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
      IncludeTitleBinding titleContainerBinding = null;
      if (titleContainer != null) {
        titleContainerBinding = IncludeTitleBinding.bind(titleContainer);
      }

      // Optional; a null result leaves toolbar null.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      id = R.id.total_size;
      AppCompatTextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // Reached only when all fourteen required lookups have succeeded. For example, a layout with
      // every required view but no appbar and no toolbar still reaches this point with appBar and
      // toolbar null. A layout missing only total_size breaks out instead, with id equal to
      // R.id.total_size.
      return new RegularCleanBinding((ConstraintLayout) rootView, addButton, cleanCycleLayout,
          cleanHistoryLayout, cleanHistoryListButton, cleanModeLayout, adContainerBinding, appBar,
          constraintList, nativeAdCard, regularCleanDuration, regularCleanDurationValue,
          regularCleanList, regularCleanMode, regularCleanModeValue, regularHeader, regularLabel,
          regularCleanSwitch, statusTitle, titleContainerBinding, toolbar, totalSize);
    }
    // Only the first missing required view is named; later required views are neither checked nor
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
