/*
 * Adds one public field naming the total-size text view junkSizeText; the other views are passed
 * to ActivityJunkCleanBinding. Subclasses supply every view through the protected constructor.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * The activity_junkclean binding that AppCleanBinding extends. It is ActivityJunkCleanBinding, so
 * ActivityJunkCleanBinding.inflateLayout hands back an AppCleanBinding; the total size view is
 * named junkSizeText here.
 */
public abstract class JunkCleanBinding2 extends ActivityJunkCleanBinding {
  /**
   * The same AppCompatTextView the parent receives in this argument position; final, so it cannot
   * be pointed elsewhere.
   */
  @NonNull
  public final AppCompatTextView junkSizeText;

  protected JunkCleanBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView2, AppBarLayout appBar, PieChart pieChart,
      AppCompatTextView selectedText, MaterialCardView summaryCard, AppCompatTextView junkSizeText,
      MaterialCardView deviceDirCard, LottieAnimationView loadingAnimation, ProgressBar progressBar,
      MaterialToolbar toolbar) {
    // Views go to the parent in the same order they arrive, so the parent's field and junkSizeText
    // refer to one view.
    super(_bindingComponent, _root, _localFieldCount, appCompatTextView2, appBar, pieChart,
        selectedText, summaryCard, junkSizeText, deviceDirCard, loadingAnimation, progressBar,
        toolbar);
    this.junkSizeText = junkSizeText;
  }
}
