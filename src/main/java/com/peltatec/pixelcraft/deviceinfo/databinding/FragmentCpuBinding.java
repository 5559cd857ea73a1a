/*
 * Inflates or binds the fragment_cpu layout and holds its ConstraintLayout root plus nine required
 * descendants: three AppCompat text views, three LinearLayoutCompat groups, two MaterialCardViews
 * and an image view. Both inflate paths end in bind. bind resolves the ids one after another and
 * stops at the first absent one with a NullPointerException naming it. The binding holds nothing
 * but view references, so callers read and change the views directly through the public fields.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cpuCard;

  @NonNull
  public final AppCompatTextView cpuCores;

  @NonNull
  public final AppCompatTextView cpuFrequency;

  @NonNull
  public final LinearLayoutCompat cpuRoot;

  @NonNull
  public final AppCompatTextView cpuVendor;

  /**
   * deviceCard is looked up by the id device and gpuCard below by the id gpu; field names need not
   * match layout ids, and renaming a field leaves its lookup unchanged.
   */
  @NonNull
  public final MaterialCardView deviceCard;

  @NonNull
  public final MaterialCardView gpuCard;

  @NonNull
  public final LinearLayoutCompat gpuRoot;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Private; bind is the only caller and passes each view after its null check.
   */
  private FragmentCpuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat cpuCard,
      @NonNull AppCompatTextView cpuCores, @NonNull AppCompatTextView cpuFrequency,
      @NonNull LinearLayoutCompat cpuRoot, @NonNull AppCompatTextView cpuVendor,
      @NonNull MaterialCardView deviceCard, @NonNull MaterialCardView gpuCard,
      @NonNull LinearLayoutCompat gpuRoot, @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.cpuCard = cpuCard;
    this.cpuCores = cpuCores;
    this.cpuFrequency = cpuFrequency;
    this.cpuRoot = cpuRoot;
    this.cpuVendor = cpuVendor;
    this.deviceCard = deviceCard;
    this.gpuCard = gpuCard;
    this.gpuRoot = gpuRoot;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root that bind expects. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent: if
      // cpu_card is present and cpu_cores and logo are both missing, the message names cpu_cores.
      id = R.id.cpu_card;
      LinearLayoutCompat cpuCard = ViewBindings.findChildViewById(rootView, id);
      if (cpuCard == null) {
        break missingId;
      }

      id = R.id.cpu_cores;
      AppCompatTextView cpuCores = ViewBindings.findChildViewById(rootView, id);
      if (cpuCores == null) {
        break missingId;
      }

      id = R.id.cpu_frequency;
      AppCompatTextView cpuFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cpuFrequency == null) {
        break missingId;
      }

      id = R.id.cpu_root;
      LinearLayoutCompat cpuRoot = ViewBindings.findChildViewById(rootView, id);
      if (cpuRoot == null) {
        break missingId;
      }

      id = R.id.cpu_vendor;
      AppCompatTextView cpuVendor = ViewBindings.findChildViewById(rootView, id);
      if (cpuVendor == null) {
        break missingId;
      }

      id = R.id.device;
      MaterialCardView deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.gpu;
      MaterialCardView gpuCard = ViewBindings.findChildViewById(rootView, id);
      if (gpuCard == null) {
        break missingId;
      }

      id = R.id.gpu_root;
      LinearLayoutCompat gpuRoot = ViewBindings.findChildViewById(rootView, id);
      if (gpuRoot == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here rather than the
      // missing-view error.
      return new FragmentCpuBinding((ConstraintLayout) rootView, cpuCard, cpuCores, cpuFrequency,
          cpuRoot, cpuVendor, deviceCard, gpuCard, gpuRoot, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
