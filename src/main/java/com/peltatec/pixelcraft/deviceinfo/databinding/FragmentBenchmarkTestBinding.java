/*
 * Binds the fragment_benchmark_test layout, a ConstraintLayout root holding cards, containers,
 * value labels, right-side icons and buttons for CPU, disk, memory and memory bandwidth, plus an
 * ad card and a nested ad layout. inflate only builds the tree and delegates to bind. bind runs 28
 * id lookups in a fixed order and stops at the first absent view. Only when every lookup succeeds
 * does it pass all the views to the private constructor, so each public field of a returned
 * binding is non-null. The ad section is wrapped in its own AdNativeTestsBinding rather than kept
 * as a plain view.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBenchmarkTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView adCard;

  /**
   * A nested binding built by AdNativeTestsBinding.bind from the ad_container view, so callers
   * reach the ad's inner views through this object.
   */
  @NonNull
  public final AdNativeTestsBinding adContainer;

  @NonNull
  public final TextView bandwidth;

  @NonNull
  public final LinearLayout bandwidthContainer;

  @NonNull
  public final TextView cMemcpy;

  @NonNull
  public final TextView cMemset;

  @NonNull
  public final MaterialCardView cpuContainer;

  @NonNull
  public final AppCompatImageView cpuRightIcon;

  @NonNull
  public final MaterialCardView diskContainer;

  @NonNull
  public final AppCompatImageView diskRightIcon;

  @NonNull
  public final LinearLayout memcpyContainer;

  @NonNull
  public final MaterialCardView memoryBandwidthContainer;

  @NonNull
  public final AppCompatImageView memoryBandwidthRightIcon;

  @NonNull
  public final MaterialCardView memoryContainer;

  @NonNull
  public final AppCompatImageView memoryRightIcon;

  @NonNull
  public final LinearLayout memsetContainer;

  @NonNull
  public final LinearLayout multiThreadContainer;

  @NonNull
  public final TextView multiThreadValue;

  @NonNull
  public final TextView seqRead;

  @NonNull
  public final LinearLayout seqReadContainer;

  @NonNull
  public final TextView seqWrite;

  @NonNull
  public final LinearLayout seqWriteContainer;

  @NonNull
  public final LinearLayout singleThreadContainer;

  @NonNull
  public final TextView singleThreadValue;

  @NonNull
  public final MaterialButton testCpu;

  @NonNull
  public final MaterialButton testDisk;

  @NonNull
  public final MaterialButton testMemory;

  @NonNull
  public final MaterialButton testMemoryBandwidth;

  /**
   * Private, so bind is the only way to build an instance; the argument order here must match the
   * order bind passes the views at its return.
   */
  private FragmentBenchmarkTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView adCard, @NonNull AdNativeTestsBinding adContainer,
      @NonNull TextView bandwidth, @NonNull LinearLayout bandwidthContainer,
      @NonNull TextView cMemcpy, @NonNull TextView cMemset,
      @NonNull MaterialCardView cpuContainer, @NonNull AppCompatImageView cpuRightIcon,
      @NonNull MaterialCardView diskContainer, @NonNull AppCompatImageView diskRightIcon,
      @NonNull LinearLayout memcpyContainer,
      @NonNull MaterialCardView memoryBandwidthContainer,
      @NonNull AppCompatImageView memoryBandwidthRightIcon,
      @NonNull MaterialCardView memoryContainer, @NonNull AppCompatImageView memoryRightIcon,
      @NonNull LinearLayout memsetContainer, @NonNull LinearLayout multiThreadContainer,
      @NonNull TextView multiThreadValue, @NonNull TextView seqRead,
      @NonNull LinearLayout seqReadContainer, @NonNull TextView seqWrite,
      @NonNull LinearLayout seqWriteContainer, @NonNull LinearLayout singleThreadContainer,
      @NonNull TextView singleThreadValue, @NonNull MaterialButton testCpu,
      @NonNull MaterialButton testDisk, @NonNull MaterialButton testMemory,
      @NonNull MaterialButton testMemoryBandwidth) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adContainer = adContainer;
    this.bandwidth = bandwidth;
    this.bandwidthContainer = bandwidthContainer;
    this.cMemcpy = cMemcpy;
    this.cMemset = cMemset;
    this.cpuContainer = cpuContainer;
    this.cpuRightIcon = cpuRightIcon;
    this.diskContainer = diskContainer;
    this.diskRightIcon = diskRightIcon;
    this.memcpyContainer = memcpyContainer;
    this.memoryBandwidthContainer = memoryBandwidthContainer;
    this.memoryBandwidthRightIcon = memoryBandwidthRightIcon;
    this.memoryContainer = memoryContainer;
    this.memoryRightIcon = memoryRightIcon;
    this.memsetContainer = memsetContainer;
    this.multiThreadContainer = multiThreadContainer;
    this.multiThreadValue = multiThreadValue;
    this.seqRead = seqRead;
    this.seqReadContainer = seqReadContainer;
    this.seqWrite = seqWrite;
    this.seqWriteContainer = seqWriteContainer;
    this.singleThreadContainer = singleThreadContainer;
    this.singleThreadValue = singleThreadValue;
    this.testCpu = testCpu;
    this.testDisk = testDisk;
    this.testMemory = testMemory;
    this.testMemoryBandwidth = testMemoryBandwidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenchmarkTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached, and its root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenchmarkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params and the addView below
    // is the single point where attaching happens.
    View root = inflater.inflate(R.layout.fragment_benchmark_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws even though the root may already
    // be added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBenchmarkTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first of 28 checks; the order of these checks decides which id the exception reports
      // when several views are absent.
      id = R.id.ad_card;
      MaterialCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // Kept as a plain View because it is only handed to the nested binding's bind and is never
      // stored itself.
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the ad container and may throw its own
      // missing-view exception, naming an id from that layout and not from this one.
      AdNativeTestsBinding binding_adContainer = AdNativeTestsBinding.bind(adContainer);

      id = R.id.bandwidth;
      TextView bandwidth = ViewBindings.findChildViewById(rootView, id);
      if (bandwidth == null) {
        break missingId;
      }

      id = R.id.bandwidth_container;
      LinearLayout bandwidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthContainer == null) {
        break missingId;
      }

      // The memcpy and memset value labels follow as separate checks, and each one alone can abort
      // the whole bind.
      id = R.id.c_memcpy;
      TextView cMemcpy = ViewBindings.findChildViewById(rootView, id);
      if (cMemcpy == null) {
        break missingId;
      }

      id = R.id.c_memset;
      TextView cMemset = ViewBindings.findChildViewById(rootView, id);
      if (cMemset == null) {
        break missingId;
      }

      id = R.id.cpu_container;
      MaterialCardView cpuContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpuContainer == null) {
        break missingId;
      }

      // Each card is followed by its right-side icon, and both are required; a layout variant that
      // leaves out an icon makes bind throw.
      id = R.id.cpu_right_icon;
      AppCompatImageView cpuRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpuRightIcon == null) {
        break missingId;
      }

      id = R.id.disk_container;
      MaterialCardView diskContainer = ViewBindings.findChildViewById(rootView, id);
      if (diskContainer == null) {
        break missingId;
      }

      id = R.id.disk_right_icon;
      AppCompatImageView diskRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (diskRightIcon == null) {
        break missingId;
      }

      id = R.id.memcpy_container;
      LinearLayout memcpyContainer = ViewBindings.findChildViewById(rootView, id);
      if (memcpyContainer == null) {
        break missingId;
      }

      id = R.id.memory_bandwidth_container;
      MaterialCardView memoryBandwidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoryBandwidthContainer == null) {
        break missingId;
      }

      id = R.id.memory_bandwidth_right_icon;
      AppCompatImageView memoryBandwidthRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryBandwidthRightIcon == null) {
        break missingId;
      }

      id = R.id.memory_container;
      MaterialCardView memoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoryContainer == null) {
        break missingId;
      }

      id = R.id.memory_right_icon;
      AppCompatImageView memoryRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryRightIcon == null) {
        break missingId;
      }

      id = R.id.memset_container;
      LinearLayout memsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (memsetContainer == null) {
        break missingId;
      }

      // The single- and multi-thread containers and their value labels are all required, so each
      // result row must exist in the layout even before any test has run.
      id = R.id.multi_thread_container;
      LinearLayout multiThreadContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiThreadContainer == null) {
        break missingId;
      }

      id = R.id.multi_thread_value;
      TextView multiThreadValue = ViewBindings.findChildViewById(rootView, id);
      if (multiThreadValue == null) {
        break missingId;
      }

      id = R.id.seq_read;
      TextView seqRead = ViewBindings.findChildViewById(rootView, id);
      if (seqRead == null) {
        break missingId;
      }

      id = R.id.seq_read_container;
      LinearLayout seqReadContainer = ViewBindings.findChildViewById(rootView, id);
      if (seqReadContainer == null) {
        break missingId;
      }

      id = R.id.seq_write;
      TextView seqWrite = ViewBindings.findChildViewById(rootView, id);
      if (seqWrite == null) {
        break missingId;
      }

      id = R.id.seq_write_container;
      LinearLayout seqWriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (seqWriteContainer == null) {
        break missingId;
      }

      id = R.id.single_thread_container;
      LinearLayout singleThreadContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleThreadContainer == null) {
        break missingId;
      }

      id = R.id.single_thread_value;
      TextView singleThreadValue = ViewBindings.findChildViewById(rootView, id);
      if (singleThreadValue == null) {
        break missingId;
      }

      // The four test buttons come last, so a layout with no buttons at all reports test_cpu as
      // the missing id.
      id = R.id.test_cpu;
      MaterialButton testCpu = ViewBindings.findChildViewById(rootView, id);
      if (testCpu == null) {
        break missingId;
      }

      id = R.id.test_disk;
      MaterialButton testDisk = ViewBindings.findChildViewById(rootView, id);
      if (testDisk == null) {
        break missingId;
      }

      id = R.id.test_memory;
      MaterialButton testMemory = ViewBindings.findChildViewById(rootView, id);
      if (testMemory == null) {
        break missingId;
      }

      id = R.id.test_memory_bandwidth;
      MaterialButton testMemoryBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (testMemoryBandwidth == null) {
        break missingId;
      }

      // Reaching this line means all 28 lookups returned views; casting the root may still throw
      // ClassCastException if the outer element is not a ConstraintLayout.
      return new FragmentBenchmarkTestBinding((ConstraintLayout) rootView, adCard, binding_adContainer,
          bandwidth, bandwidthContainer, cMemcpy, cMemset, cpuContainer, cpuRightIcon,
          diskContainer, diskRightIcon, memcpyContainer, memoryBandwidthContainer,
          memoryBandwidthRightIcon, memoryContainer, memoryRightIcon, memsetContainer,
          multiThreadContainer, multiThreadValue, seqRead, seqReadContainer, seqWrite,
          seqWriteContainer, singleThreadContainer, singleThreadValue, testCpu, testDisk,
          testMemory, testMemoryBandwidth);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name such as the package, type and entry of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
