/*
 * Declares a data-binding holder for a single-text list item, exposing the TextView and a bindable
 * text property. The inflate and bind overloads go through ViewDataBinding, using the default
 * component unless one is passed, and the layout is fixed to list_item_simple_string. setText is
 * abstract, so a concrete subclass decides how the text reaches the view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltatec.pixelcraft.deviceinfo.R;

public abstract class ListItemSimpleStringBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setText can store the value; getText returns the field's current
   * value, which is null until assigned.
   */
  @Bindable
  protected String text;

  @NonNull
  public final TextView textView;

  /**
   * Protected so only subclasses create instances; textView is the single child view this holder
   * exposes.
   */
  protected ListItemSimpleStringBinding(Object bindingComponent, View root, int localFieldCount,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ListItemSimpleStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSimpleStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSimpleStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_simple_string, parent,
        attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemSimpleStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_simple_string, null, false,
        component);
  }

  public static ListItemSimpleStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSimpleStringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to produce a ListItemSimpleStringBinding for this
    // layout id, so the view must come from list_item_simple_string.
    return (ListItemSimpleStringBinding)ViewDataBinding.bind(component, view, R.layout.list_item_simple_string);
  }
}
