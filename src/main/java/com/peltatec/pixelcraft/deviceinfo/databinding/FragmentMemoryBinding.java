/*
 * Resolves the child views of the fragment_memory layout once and keeps them in public final
 * fields, so code that fills in the screen reaches each view without repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up 47 child IDs in a
 * fixed order, wraps the ad_container view in a NativeAdBinding, and calls the private constructor
 * only after every lookup succeeds. If a lookup returns null, bind stops at that ID and throws a
 * NullPointerException naming it. The root is reached through getRoot, which is the ViewBinding
 * contract.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator;
import com.pritalia.peltatec.devinfo.widget.RoundedProgressBar;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every field is therefore non-null once an instance exists.
 */
public final class FragmentMemoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to
   * ConstraintLayout, so the layout root must be that type or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.action_boost. The field name and the layout ID differ, so match them
   * through bind rather than by name.
   */
  @NonNull
  public final AppCompatImageView boostIcon;

  /**
   * Looked up under R.id.action_clean_cache, another field whose name does not follow its ID.
   */
  @NonNull
  public final AppCompatImageView cleanCacheIcon;

  @NonNull
  public final MaterialCardView adCard;

  /**
   * Not a view but the binding that NativeAdBinding.bind makes from the view found under
   * R.id.ad_container. Callers go through this object rather than a View reference.
   */
  @NonNull
  public final NativeAdBinding adContainer;

  /**
   * Looked up under R.id.analy2.
   */
  @NonNull
  public final MaterialButton analyzeButton;

  /**
   * Looked up under R.id.boost2.
   */
  @NonNull
  public final MaterialButton boostButton;

  @NonNull
  public final LottieAnimationView boostAnimation;

  /**
   * Each external field maps to the ID spelled as its name in snake case, from external_card to
   * external_total_label, and bind resolves them as one consecutive run.
   */
  @NonNull
  public final MaterialCardView externalCard;

  @NonNull
  public final CircularProgressIndicator externalCircularProgress;

  @NonNull
  public final Guideline externalGuideLine;

  @NonNull
  public final AppCompatTextView externalLabel;

  @NonNull
  public final AppCompatTextView externalLeft;

  @NonNull
  public final AppCompatTextView externalLeftLabel;

  @NonNull
  public final AppCompatTextView externalPath;

  @NonNull
  public final AppCompatTextView externalTotal;

  @NonNull
  public final AppCompatTextView externalTotalLabel;

  /**
   * Internal fields follow the same snake-case ID rule as the external ones, except
   * internalShortInfo.
   */
  @NonNull
  public final MaterialCardView internalCard;

  @NonNull
  public final CircularProgressIndicator internalCircularProgress;

  @NonNull
  public final Guideline internalGuideLine;

  @NonNull
  public final AppCompatTextView internalLabel;

  @NonNull
  public final AppCompatTextView internalLeft;

  @NonNull
  public final AppCompatTextView internalLeftLabel;

  /**
   * Looked up under R.id.internal_short_info_2, the one internal field whose ID adds a suffix to
   * its name.
   */
  @NonNull
  public final AppCompatTextView internalShortInfo;

  @NonNull
  public final AppCompatTextView internalTotal;

  @NonNull
  public final AppCompatTextView internalTotalLabel;

  /**
   * Memory fields map to memory_* IDs by snake case. Unlike the other sections, the progress view
   * is named memoryProgress rather than memoryCircularProgress, and the card that goes with these
   * fields is ramCard, not a memory-prefixed field.
   */
  @NonNull
  public final Guideline memoryGuideLine;

  @NonNull
  public final AppCompatTextView memoryLabel;

  @NonNull
  public final AppCompatTextView memoryLeft;

  @NonNull
  public final AppCompatTextView memoryLeftLabel;

  @NonNull
  public final CircularProgressIndicator memoryProgress;

  @NonNull
  public final AppCompatTextView memoryTotal;

  @NonNull
  public final AppCompatTextView memoryTotalLabel;

  @NonNull
  public final MaterialCardView ramCard;

  /**
   * System fields map to system_* IDs by snake case. This section uses a RoundedProgressBar and a
   * percent text instead of a CircularProgressIndicator, and it has no card field of its own.
   */
  @NonNull
  public final AppCompatTextView systemPath;

  @NonNull
  public final AppCompatTextView systemPercent;

  @NonNull
  public final RoundedProgressBar systemProgress;

  @NonNull
  public final AppCompatTextView systemShortInfo;

  @NonNull
  public final AppCompatTextView systemStorageTitle;

  @NonNull
  public final AppCompatTextView systemSummary;

  /**
   * Zram fields map to zram_* IDs by snake case and mirror the external section, minus a path
   * view.
   */
  @NonNull
  public final MaterialCardView zramCard;

  @NonNull
  public final CircularProgressIndicator zramCircularProgress;

  @NonNull
  public final Guideline zramGuideLine;

  @NonNull
  public final AppCompatTextView zramLabel;

  @NonNull
  public final AppCompatTextView zramLeft;

  @NonNull
  public final AppCompatTextView zramLeftLabel;

  @NonNull
  public final AppCompatTextView zramTotal;

  @NonNull
  public final AppCompatTextView zramTotalLabel;

  /**
   * Only stores its arguments, because all null checks run in bind before this is reached. The
   * argument order must match the single call in bind exactly. Most parameters share types such as
   * AppCompatTextView, so a swapped pair would still compile and silently bind the wrong view.
   */
  private FragmentMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView boostIcon, @NonNull AppCompatImageView cleanCacheIcon,
      @NonNull MaterialCardView adCard, @NonNull NativeAdBinding adContainer,
      @NonNull MaterialButton analyzeButton, @NonNull MaterialButton boostButton,
      @NonNull LottieAnimationView boostAnimation, @NonNull MaterialCardView externalCard,
      @NonNull CircularProgressIndicator externalCircularProgress,
      @NonNull Guideline externalGuideLine, @NonNull AppCompatTextView externalLabel,
      @NonNull AppCompatTextView externalLeft, @NonNull AppCompatTextView externalLeftLabel,
      @NonNull AppCompatTextView externalPath, @NonNull AppCompatTextView externalTotal,
      @NonNull AppCompatTextView externalTotalLabel, @NonNull MaterialCardView internalCard,
      @NonNull CircularProgressIndicator internalCircularProgress,
      @NonNull Guideline internalGuideLine, @NonNull AppCompatTextView internalLabel,
      @NonNull AppCompatTextView internalLeft, @NonNull AppCompatTextView internalLeftLabel,
      @NonNull AppCompatTextView internalShortInfo, @NonNull AppCompatTextView internalTotal,
      @NonNull AppCompatTextView internalTotalLabel, @NonNull Guideline memoryGuideLine,
      @NonNull AppCompatTextView memoryLabel, @NonNull AppCompatTextView memoryLeft,
      @NonNull AppCompatTextView memoryLeftLabel,
      @NonNull CircularProgressIndicator memoryProgress, @NonNull AppCompatTextView memoryTotal,
      @NonNull AppCompatTextView memoryTotalLabel, @NonNull MaterialCardView ramCard,
      @NonNull AppCompatTextView systemPath, @NonNull AppCompatTextView systemPercent,
      @NonNull RoundedProgressBar systemProgress, @NonNull AppCompatTextView systemShortInfo,
      @NonNull AppCompatTextView systemStorageTitle, @NonNull AppCompatTextView systemSummary,
      @NonNull MaterialCardView zramCard, @NonNull CircularProgressIndicator zramCircularProgress,
      @NonNull Guideline zramGuideLine, @NonNull AppCompatTextView zramLabel,
      @NonNull AppCompatTextView zramLeft, @NonNull AppCompatTextView zramLeftLabel,
      @NonNull AppCompatTextView zramTotal, @NonNull AppCompatTextView zramTotalLabel) {
    this.rootView = rootView;
    this.boostIcon = boostIcon;
    this.cleanCacheIcon = cleanCacheIcon;
    this.adCard = adCard;
    this.adContainer = adContainer;
    this.analyzeButton = analyzeButton;
    this.boostButton = boostButton;
    this.boostAnimation = boostAnimation;
    this.externalCard = externalCard;
    this.externalCircularProgress = externalCircularProgress;
    this.externalGuideLine = externalGuideLine;
    this.externalLabel = externalLabel;
    this.externalLeft = externalLeft;
    this.externalLeftLabel = externalLeftLabel;
    this.externalPath = externalPath;
    this.externalTotal = externalTotal;
    this.externalTotalLabel = externalTotalLabel;
    this.internalCard = internalCard;
    this.internalCircularProgress = internalCircularProgress;
    this.internalGuideLine = internalGuideLine;
    this.internalLabel = internalLabel;
    this.internalLeft = internalLeft;
    this.internalLeftLabel = internalLeftLabel;
    this.internalShortInfo = internalShortInfo;
    this.internalTotal = internalTotal;
    this.internalTotalLabel = internalTotalLabel;
    this.memoryGuideLine = memoryGuideLine;
    this.memoryLabel = memoryLabel;
    this.memoryLeft = memoryLeft;
    this.memoryLeftLabel = memoryLeftLabel;
    this.memoryProgress = memoryProgress;
    this.memoryTotal = memoryTotal;
    this.memoryTotalLabel = memoryTotalLabel;
    this.ramCard = ramCard;
    this.systemPath = systemPath;
    this.systemPercent = systemPercent;
    this.systemProgress = systemProgress;
    this.systemShortInfo = systemShortInfo;
    this.systemStorageTitle = systemStorageTitle;
    this.systemSummary = systemSummary;
    this.zramCard = zramCard;
    this.zramCircularProgress = zramCircularProgress;
    this.zramGuideLine = zramGuideLine;
    this.zramLabel = zramLabel;
    this.zramLeft = zramLeft;
    this.zramLeftLabel = zramLeftLabel;
    this.zramTotal = zramTotal;
    this.zramTotalLabel = zramTotalLabel;
  }

  /**
   * Returns the exact view that was handed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater creates no LayoutParams for the root and the root's
   * layout_ attributes are not applied. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent is dereferenced directly. With
   * attachToParent false, parent only supplies LayoutParams.
   */
  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater still builds LayoutParams from parent, but
    // it returns the inflated root instead of the parent, which is the view bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_memory, parent, false);
    // addView keeps the LayoutParams built during inflation and appends root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when an ID lookup fails the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Every lookup searches beneath rootView, and the first ID that resolves to null ends the
   * search. Later IDs are never checked, so one exception reports only one absent view even when
   * several are absent.
   */
  @NonNull
  public static FragmentMemoryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that when the block is left early it still holds the ID that
    // failed.
    int id;
    // In this labeled block, break missingId jumps past the return to the error path. The block
    // ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.action_boost;
      // findChildViewById casts its result to the declared type at this assignment. A view of
      // another class under this ID therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      AppCompatImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.action_clean_cache;
      AppCompatImageView cleanCacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheIcon == null) {
        break missingId;
      }

      id = R.id.ad_card;
      MaterialCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later failed lookup discards this nested binding.
      // Any exception that NativeAdBinding.bind throws for its own views propagates from here
      // uncaught.
      NativeAdBinding binding_adContainer = NativeAdBinding.bind(adContainer);

      id = R.id.analy2;
      MaterialButton analyzeButton = ViewBindings.findChildViewById(rootView, id);
      if (analyzeButton == null) {
        break missingId;
      }

      id = R.id.boost2;
      MaterialButton boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.boost_animation;
      LottieAnimationView boostAnimation = ViewBindings.findChildViewById(rootView, id);
      if (boostAnimation == null) {
        break missingId;
      }

      id = R.id.external_card;
      MaterialCardView externalCard = ViewBindings.findChildViewById(rootView, id);
      if (externalCard == null) {
        break missingId;
      }

      id = R.id.external_circular_progress;
      CircularProgressIndicator externalCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (externalCircularProgress == null) {
        break missingId;
      }

      id = R.id.external_guide_line;
      Guideline externalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (externalGuideLine == null) {
        break missingId;
      }

      id = R.id.external_label;
      AppCompatTextView externalLabel = ViewBindings.findChildViewById(rootView, id);
      if (externalLabel == null) {
        break missingId;
      }

      id = R.id.external_left;
      AppCompatTextView externalLeft = ViewBindings.findChildViewById(rootView, id);
      if (externalLeft == null) {
        break missingId;
      }

      id = R.id.external_left_label;
      AppCompatTextView externalLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (externalLeftLabel == null) {
        break missingId;
      }

      id = R.id.external_path;
      AppCompatTextView externalPath = ViewBindings.findChildViewById(rootView, id);
      if (externalPath == null) {
        break missingId;
      }

      id = R.id.external_total;
      AppCompatTextView externalTotal = ViewBindings.findChildViewById(rootView, id);
      if (externalTotal == null) {
        break missingId;
      }

      id = R.id.external_total_label;
      AppCompatTextView externalTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (externalTotalLabel == null) {
        break missingId;
      }

      id = R.id.internal_card;
      MaterialCardView internalCard = ViewBindings.findChildViewById(rootView, id);
      if (internalCard == null) {
        break missingId;
      }

      id = R.id.internal_circular_progress;
      CircularProgressIndicator internalCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (internalCircularProgress == null) {
        break missingId;
      }

      id = R.id.internal_guide_line;
      Guideline internalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (internalGuideLine == null) {
        break missingId;
      }

      id = R.id.internal_label;
      AppCompatTextView internalLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalLabel == null) {
        break missingId;
      }

      id = R.id.internal_left;
      AppCompatTextView internalLeft = ViewBindings.findChildViewById(rootView, id);
      if (internalLeft == null) {
        break missingId;
      }

      id = R.id.internal_left_label;
      AppCompatTextView internalLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalLeftLabel == null) {
        break missingId;
      }

      id = R.id.internal_short_info_2;
      AppCompatTextView internalShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (internalShortInfo == null) {
        break missingId;
      }

      id = R.id.internal_total;
      AppCompatTextView internalTotal = ViewBindings.findChildViewById(rootView, id);
      if (internalTotal == null) {
        break missingId;
      }

      id = R.id.internal_total_label;
      AppCompatTextView internalTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalTotalLabel == null) {
        break missingId;
      }

      id = R.id.memory_guide_line;
      Guideline memoryGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryGuideLine == null) {
        break missingId;
      }

      id = R.id.memory_label;
      AppCompatTextView memoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryLabel == null) {
        break missingId;
      }

      id = R.id.memory_left;
      AppCompatTextView memoryLeft = ViewBindings.findChildViewById(rootView, id);
      if (memoryLeft == null) {
        break missingId;
      }

      id = R.id.memory_left_label;
      AppCompatTextView memoryLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryLeftLabel == null) {
        break missingId;
      }

      id = R.id.memory_progress;
      CircularProgressIndicator memoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (memoryProgress == null) {
        break missingId;
      }

      id = R.id.memory_total;
      AppCompatTextView memoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (memoryTotal == null) {
        break missingId;
      }

      id = R.id.memory_total_label;
      AppCompatTextView memoryTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryTotalLabel == null) {
        break missingId;
      }

      id = R.id.ram_card;
      MaterialCardView ramCard = ViewBindings.findChildViewById(rootView, id);
      if (ramCard == null) {
        break missingId;
      }

      id = R.id.system_path;
      AppCompatTextView systemPath = ViewBindings.findChildViewById(rootView, id);
      if (systemPath == null) {
        break missingId;
      }

      id = R.id.system_percent;
      AppCompatTextView systemPercent = ViewBindings.findChildViewById(rootView, id);
      if (systemPercent == null) {
        break missingId;
      }

      id = R.id.system_progress;
      RoundedProgressBar systemProgress = ViewBindings.findChildViewById(rootView, id);
      if (systemProgress == null) {
        break missingId;
      }

      id = R.id.system_short_info;
      AppCompatTextView systemShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemShortInfo == null) {
        break missingId;
      }

      id = R.id.system_storage_title;
      AppCompatTextView systemStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemStorageTitle == null) {
        break missingId;
      }

      id = R.id.system_summary;
      AppCompatTextView systemSummary = ViewBindings.findChildViewById(rootView, id);
      if (systemSummary == null) {
        break missingId;
      }

      id = R.id.zram_card;
      MaterialCardView zramCard = ViewBindings.findChildViewById(rootView, id);
      if (zramCard == null) {
        break missingId;
      }

      id = R.id.zram_circular_progress;
      CircularProgressIndicator zramCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (zramCircularProgress == null) {
        break missingId;
      }

      id = R.id.zram_guide_line;
      Guideline zramGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (zramGuideLine == null) {
        break missingId;
      }

      id = R.id.zram_label;
      AppCompatTextView zramLabel = ViewBindings.findChildViewById(rootView, id);
      if (zramLabel == null) {
        break missingId;
      }

      id = R.id.zram_left;
      AppCompatTextView zramLeft = ViewBindings.findChildViewById(rootView, id);
      if (zramLeft == null) {
        break missingId;
      }

      id = R.id.zram_left_label;
      AppCompatTextView zramLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (zramLeftLabel == null) {
        break missingId;
      }

      id = R.id.zram_total;
      AppCompatTextView zramTotal = ViewBindings.findChildViewById(rootView, id);
      if (zramTotal == null) {
        break missingId;
      }

      id = R.id.zram_total_label;
      AppCompatTextView zramTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (zramTotalLabel == null) {
        break missingId;
      }

      // Reached only when all 47 lookups were non-null. The cast to ConstraintLayout applies to
      // rootView itself, which no lookup checked.
      return new FragmentMemoryBinding((ConstraintLayout) rootView, boostIcon, cleanCacheIcon,
          adCard, binding_adContainer, analyzeButton, boostButton, boostAnimation, externalCard,
          externalCircularProgress, externalGuideLine, externalLabel, externalLeft,
          externalLeftLabel, externalPath, externalTotal, externalTotalLabel, internalCard,
          internalCircularProgress, internalGuideLine, internalLabel, internalLeft,
          internalLeftLabel, internalShortInfo, internalTotal, internalTotalLabel, memoryGuideLine,
          memoryLabel, memoryLeft, memoryLeftLabel, memoryProgress, memoryTotal, memoryTotalLabel,
          ramCard, systemPath, systemPercent, systemProgress, systemShortInfo, systemStorageTitle,
          systemSummary, zramCard, zramCircularProgress, zramGuideLine, zramLabel, zramLeft,
          zramLeftLabel, zramTotal, zramTotalLabel);
    }
    // Turns the failing ID into its full resource name in package:type/entry form; for example, a
    // failed ad_card lookup yields a name ending in id/ad_card. getResourceName itself throws
    // Resources.NotFoundException for an ID with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which makes the absent view
    // identifiable from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
