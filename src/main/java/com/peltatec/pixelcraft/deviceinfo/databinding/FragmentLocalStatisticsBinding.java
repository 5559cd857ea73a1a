/*
 * Declares the data-binding holder for fragment_local_statistics, together with a bindable
 * StaticsModel. The layout holds an ad banner, five bar charts, twelve statistics cards, three
 * list rows, a title, a progress bar, scrolling content, an action button and an included title
 * layout. inflate and bind pass the layout id to ViewDataBinding to obtain the concrete subclass,
 * which implements setStatistics. getStatistics returns the model field that implementation keeps.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsModel;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.pritalia.peltatec.devinfo.widget.MathStatisticsCardView;
import com.pritalia.peltatec.devinfo.widget.MyBarChart;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLocalStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * The five charts are numbered only by position; nothing in this class ties a chart to a
   * particular statistic.
   */
  @NonNull
  public final MyBarChart barChart1;

  @NonNull
  public final MyBarChart barChart2;

  @NonNull
  public final MyBarChart barChart3;

  @NonNull
  public final MyBarChart barChart4;

  @NonNull
  public final MyBarChart barChart5;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * progressBar and contentLayout are held separately from scrollView, so each can be shown or
   * hidden on its own.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The twelve cards, like the charts and list rows, are distinguished only by their index.
   */
  @NonNull
  public final MathStatisticsCardView statCard1;

  @NonNull
  public final MathStatisticsCardView statCard2;

  @NonNull
  public final MathStatisticsCardView statCard3;

  @NonNull
  public final MathStatisticsCardView statCard4;

  @NonNull
  public final MathStatisticsCardView statCard5;

  @NonNull
  public final MathStatisticsCardView statCard6;

  @NonNull
  public final MathStatisticsCardView statCard7;

  @NonNull
  public final MathStatisticsCardView statCard8;

  @NonNull
  public final MathStatisticsCardView statCard9;

  @NonNull
  public final MathStatisticsCardView statCard10;

  @NonNull
  public final MathStatisticsCardView statCard11;

  @NonNull
  public final MathStatisticsCardView statCard12;

  @NonNull
  public final DetailListItemView listItem1;

  @NonNull
  public final DetailListItemView listItem2;

  @NonNull
  public final DetailListItemView listItem3;

  /**
   * A nested binding for an included layout, typed as IncludeTitleBinding rather than a plain
   * view, so its children are reached through this field's own members.
   */
  @NonNull
  public final IncludeTitleBinding includedLayout;

  /**
   * The bound model; null until setStatistics is first called.
   */
  @Bindable
  protected StaticsModel mData;

  /**
   * The view parameters arrive in a different order from the field declarations: the list items
   * come before titleText and the included layout comes last. Each is still assigned to the field
   * of the same name, so a subclass must pass the arguments in this parameter order.
   */
  protected FragmentLocalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, MyBarChart barChart1, MyBarChart barChart2, MyBarChart barChart3,
      MyBarChart barChart4, MyBarChart barChart5, DetailListItemView listItem1,
      DetailListItemView listItem2, DetailListItemView listItem3, AppCompatTextView titleText,
      ProgressBar progressBar, LinearLayout contentLayout, ScrollView scrollView,
      MaterialButton actionButton, MathStatisticsCardView statCard1, MathStatisticsCardView statCard2,
      MathStatisticsCardView statCard3, MathStatisticsCardView statCard4, MathStatisticsCardView statCard5,
      MathStatisticsCardView statCard6, MathStatisticsCardView statCard7,
      MathStatisticsCardView statCard8, MathStatisticsCardView statCard9,
      MathStatisticsCardView statCard10, MathStatisticsCardView statCard11,
      MathStatisticsCardView statCard12, IncludeTitleBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.barChart1 = barChart1;
    this.barChart2 = barChart2;
    this.barChart3 = barChart3;
    this.barChart4 = barChart4;
    this.barChart5 = barChart5;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.statCard1 = statCard1;
    this.statCard2 = statCard2;
    this.statCard3 = statCard3;
    this.statCard4 = statCard4;
    this.statCard5 = statCard5;
    this.statCard6 = statCard6;
    this.statCard7 = statCard7;
    this.statCard8 = statCard8;
    this.statCard9 = statCard9;
    this.statCard10 = statCard10;
    this.statCard11 = statCard11;
    this.statCard12 = statCard12;
    this.listItem1 = listItem1;
    this.listItem2 = listItem2;
    this.listItem3 = listItem3;
    this.includedLayout = includedLayout;
  }

  /**
   * Accepts null. Storing the model and updating the views is left to the concrete subclass.
   */
  public abstract void setStatistics(@Nullable StaticsModel statistics);

  @Nullable
  public StaticsModel getStatistics() {
    // Returns mData directly, so it shows only what the subclass's setStatistics has put there.
    return mData;
  }

  @NonNull
  public static FragmentLocalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_local_statistics and returns the binding subclass
    // registered for that layout.
    return ViewDataBinding.<FragmentLocalStatisticsBinding>inflateInternal(inflater, R.layout.fragment_local_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLocalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attachment.
    return ViewDataBinding.<FragmentLocalStatisticsBinding>inflateInternal(inflater, R.layout.fragment_local_statistics, null, false, component);
  }

  public static FragmentLocalStatisticsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_local_statistics.
    return (FragmentLocalStatisticsBinding)bind(component, view, R.layout.fragment_local_statistics);
  }
}
