/*
 * Binds one item layout: a CardView holding a name and a value text view. inflate() creates the
 * item, and bind() finds both children by ID and stores them in final fields for callers to fill.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ThermalItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView value;

  private ThermalItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // returning the card itself. The parent is only changed if attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_thermal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      // value is cast only to TextView, so any TextView subclass under this ID is accepted,
      // whereas name must be an AppCompatTextView.
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ThermalItemBinding((CardView) rootView, name, value);
    }
    // Reached only after a break. For example, if value is absent, id is R.id.value and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
