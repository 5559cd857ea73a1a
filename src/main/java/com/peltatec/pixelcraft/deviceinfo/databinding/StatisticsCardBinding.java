/*
 * Wraps the views of a statistics card: a title text and six DetailListItemView rows for
 * arithmetic mean, deviation, max, median, min and variance. Unlike the other bindings, inflate
 * requires a parent, attaches the inflated layout to it and binds against the parent itself, so
 * getRoot returns that parent. bind looks up each child by id and throws NullPointerException
 * naming the first one missing.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatisticsCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DetailListItemView arithmeticMean;

  @NonNull
  public final DetailListItemView deviation;

  @NonNull
  public final DetailListItemView max;

  @NonNull
  public final DetailListItemView median;

  @NonNull
  public final DetailListItemView min;

  @NonNull
  public final TextView title;

  @NonNull
  public final DetailListItemView variance;

  private StatisticsCardBinding(@NonNull View rootView, @NonNull DetailListItemView arithmeticMean,
      @NonNull DetailListItemView deviation, @NonNull DetailListItemView max,
      @NonNull DetailListItemView median, @NonNull DetailListItemView min,
      @NonNull TextView title, @NonNull DetailListItemView variance) {
    this.rootView = rootView;
    this.arithmeticMean = arithmeticMean;
    this.deviation = deviation;
    this.max = max;
    this.median = median;
    this.min = min;
    this.title = title;
    this.variance = variance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is just the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, and its return value is not kept.
    inflater.inflate(R.layout.view_math_statistics_card, parent);
    // Binding against parent makes parent the root that getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static StatisticsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_arithmetic_mean;
      DetailListItemView arithmeticMean = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (arithmeticMean == null) {
        break missingId;
      }

      id = R.id.item_deviation;
      DetailListItemView deviation = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (deviation == null) {
        break missingId;
      }

      id = R.id.item_max;
      DetailListItemView max = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.item_median;
      DetailListItemView median = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (median == null) {
        break missingId;
      }

      id = R.id.item_min;
      DetailListItemView min = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_variance;
      DetailListItemView variance = (DetailListItemView) ViewBindings.findChildViewById(rootView, id);
      if (variance == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view type passed to bind is
      // accepted.
      return new StatisticsCardBinding(rootView, arithmeticMean, deviation, max, median, min,
          title, variance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
