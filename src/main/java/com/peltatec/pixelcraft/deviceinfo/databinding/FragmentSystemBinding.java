/*
 * Binds the system info screen, a ConstraintLayout holding version text, a logo, and several cards
 * with their inner containers for system, Java VM and DRM details. bind resolves fifteen ids in
 * alphabetical order of their layout names and passes them positionally to the private
 * constructor; the first id not found stops binding and is reported by resource name. Callers fill
 * the exposed containers and headers with content after binding.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSystemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView androidVersion;

  @NonNull
  public final AppCompatTextView androidVersionDesc;

  /**
   * The clear-key card; clearKeyRoot below is the container inside it and clearKeyHeader its
   * heading text.
   */
  @NonNull
  public final MaterialCardView clearKeyContainer;

  @NonNull
  public final TextView clearKeyHeader;

  @NonNull
  public final LinearLayoutCompat clearKeyRoot;

  /**
   * device, drm and java are cards, while the matching Root fields are the LinearLayoutCompat
   * containers that hold each card's rows.
   */
  @NonNull
  public final MaterialCardView device;

  @NonNull
  public final MaterialCardView drm;

  @NonNull
  public final LinearLayoutCompat drmRoot;

  /**
   * Within this class, a qualified name starting with java. resolves to this field rather than the
   * package, so types from java.* must be imported instead of written out in full.
   */
  @NonNull
  public final MaterialCardView java;

  @NonNull
  public final LinearLayoutCompat javaVmRoot;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView releaseTime;

  @NonNull
  public final LinearLayoutCompat systemContainer;

  @NonNull
  public final LinearLayoutCompat systemRoot;

  /**
   * Heading text view; its content is set by the caller, not here.
   */
  @NonNull
  public final TextView widevineCdmHeader;

  /**
   * Arguments are positional and several share a type, so swapping two MaterialCardView or
   * LinearLayoutCompat arguments still compiles but wires the wrong fields; the call in bind must
   * keep this exact order.
   */
  private FragmentSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView androidVersion, @NonNull AppCompatTextView androidVersionDesc,
      @NonNull MaterialCardView clearKeyContainer, @NonNull TextView clearKeyHeader,
      @NonNull LinearLayoutCompat clearKeyRoot, @NonNull MaterialCardView device,
      @NonNull MaterialCardView drm, @NonNull LinearLayoutCompat drmRoot,
      @NonNull MaterialCardView java, @NonNull LinearLayoutCompat javaVmRoot,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView releaseTime,
      @NonNull LinearLayoutCompat systemContainer, @NonNull LinearLayoutCompat systemRoot,
      @NonNull TextView widevineCdmHeader) {
    this.rootView = rootView;
    this.androidVersion = androidVersion;
    this.androidVersionDesc = androidVersionDesc;
    this.clearKeyContainer = clearKeyContainer;
    this.clearKeyHeader = clearKeyHeader;
    this.clearKeyRoot = clearKeyRoot;
    this.device = device;
    this.drm = drm;
    this.drmRoot = drmRoot;
    this.java = java;
    this.javaVmRoot = javaVmRoot;
    this.logo = logo;
    this.releaseTime = releaseTime;
    this.systemContainer = systemContainer;
    this.systemRoot = systemRoot;
    this.widevineCdmHeader = widevineCdmHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of layout id, so with several ids missing the message
    // names the alphabetically first one.
    missingId: {
      id = R.id.android_version;
      AppCompatTextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.android_version_desc;
      AppCompatTextView androidVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionDesc == null) {
        break missingId;
      }

      id = R.id.clear_key_container;
      MaterialCardView clearKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyContainer == null) {
        break missingId;
      }

      id = R.id.clear_key_header;
      TextView clearKeyHeader = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyHeader == null) {
        break missingId;
      }

      id = R.id.clear_key_root;
      // Each lookup searches the whole tree under rootView, so nested containers inside cards are
      // found without first resolving their card.
      LinearLayoutCompat clearKeyRoot = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyRoot == null) {
        break missingId;
      }

      id = R.id.device;
      MaterialCardView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.drm;
      MaterialCardView drm = ViewBindings.findChildViewById(rootView, id);
      if (drm == null) {
        break missingId;
      }

      id = R.id.drm_root;
      LinearLayoutCompat drmRoot = ViewBindings.findChildViewById(rootView, id);
      if (drmRoot == null) {
        break missingId;
      }

      id = R.id.java;
      // This local also shadows the java package for the rest of the block.
      MaterialCardView java = ViewBindings.findChildViewById(rootView, id);
      if (java == null) {
        break missingId;
      }

      id = R.id.java_vm_root;
      LinearLayoutCompat javaVmRoot = ViewBindings.findChildViewById(rootView, id);
      if (javaVmRoot == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.release_time;
      AppCompatTextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.system_container;
      LinearLayoutCompat systemContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemContainer == null) {
        break missingId;
      }

      id = R.id.system_root;
      LinearLayoutCompat systemRoot = ViewBindings.findChildViewById(rootView, id);
      if (systemRoot == null) {
        break missingId;
      }

      id = R.id.widevine_cdm_header;
      TextView widevineCdmHeader = ViewBindings.findChildViewById(rootView, id);
      if (widevineCdmHeader == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; the fifteen views follow the constructor's
      // parameter order exactly.
      return new FragmentSystemBinding((ConstraintLayout) rootView, androidVersion,
          androidVersionDesc, clearKeyContainer, clearKeyHeader, clearKeyRoot, device, drm,
          drmRoot, java, javaVmRoot, logo, releaseTime, systemContainer, systemRoot,
          widevineCdmHeader);
    }
    // id here is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
