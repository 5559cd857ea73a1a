/*
 * Holds typed references to the views of the dialog_benchmark layout under a ConstraintLayout
 * root: two info texts, a loading ProgressBar, a result container and a tips text. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind resolves the
 * five children by id in a fixed order, first_info through tips, and returns a holder only when
 * all are present, so each public field is non-null once the object exists.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBenchmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstInfo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat result;

  @NonNull
  public final AppCompatTextView secondInfo;

  @NonNull
  public final AppCompatTextView tips;

  private DialogBenchmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstInfo, @NonNull ProgressBar loading,
      @NonNull LinearLayoutCompat result, @NonNull AppCompatTextView secondInfo,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.firstInfo = firstInfo;
    this.loading = loading;
    this.result = result;
    this.secondInfo = secondInfo;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters derived from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. The manual
    // addView then adds it exactly once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_benchmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first absent id. For example, if first_info and loading are found but
   * result is missing, second_info and tips are never looked up, and only result is reported.
   */
  @NonNull
  public static DialogBenchmarkBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.first_info;
      AppCompatTextView firstInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayoutCompat result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.second_info;
      AppCompatTextView secondInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondInfo == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new DialogBenchmarkBinding((ConstraintLayout) rootView, firstInfo, loading, result,
          secondInfo, tips);
    }
    // getResourceName turns the failing id into its package:type/entry name, which becomes the
    // text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
