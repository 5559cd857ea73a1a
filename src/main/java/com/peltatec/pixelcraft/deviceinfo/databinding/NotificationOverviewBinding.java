/*
 * Collects fourteen views of the notification_overview layout into final fields behind a
 * FrameLayout root: the battery, RAM and storage readouts plus guideLine. The inflate overloads
 * build the tree and pass it to bind, which is the only place that creates an instance because the
 * constructor is private. bind requires every one of the fourteen ids to resolve. Adding or
 * removing a view in the layout therefore means changing the field, the constructor parameter, the
 * lookup and the final constructor call together.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class NotificationOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView batteryMessage;

  @NonNull
  public final TextView batteryPercent;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final TextView batteryTitle;

  @NonNull
  public final TextView guideLine;

  @NonNull
  public final ImageView ramArc;

  @NonNull
  public final TextView ramPercent;

  @NonNull
  public final TextView ramUsage;

  @NonNull
  public final TextView storageMessage;

  @NonNull
  public final TextView storagePercent;

  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final ImageView storageStatus;

  @NonNull
  public final TextView storageTitle;

  /**
   * Arguments are positional and many share a type. Swapping two TextView parameters here or at
   * the call in bind still compiles but wires the wrong views.
   */
  private NotificationOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView batteryMessage, @NonNull TextView batteryPercent,
      @NonNull ProgressBar batteryProgress, @NonNull ImageView batteryStatus,
      @NonNull TextView batteryTitle, @NonNull TextView guideLine, @NonNull ImageView ramArc,
      @NonNull TextView ramPercent, @NonNull TextView ramUsage, @NonNull TextView storageMessage,
      @NonNull TextView storagePercent, @NonNull ProgressBar storageProgress,
      @NonNull ImageView storageStatus, @NonNull TextView storageTitle) {
    this.rootView = rootView;
    this.batteryMessage = batteryMessage;
    this.batteryPercent = batteryPercent;
    this.batteryProgress = batteryProgress;
    this.batteryStatus = batteryStatus;
    this.batteryTitle = batteryTitle;
    this.guideLine = guideLine;
    this.ramArc = ramArc;
    this.ramPercent = ramPercent;
    this.ramUsage = ramUsage;
    this.storageMessage = storageMessage;
    this.storagePercent = storagePercent;
    this.storageProgress = storageProgress;
    this.storageStatus = storageStatus;
    this.storageTitle = storageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params; with true, the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOverviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order. For example, if both ram_arc and storage_title were absent, id
    // would still hold ram_arc when the break happens, so the error names ram_arc.
    missingId: {
      id = R.id.battery_message;
      // Each lookup searches the root's children and their descendants but never the root itself.
      // A view found with an unexpected type fails the assignment with ClassCastException instead
      // of reaching the missing-view error.
      TextView batteryMessage = ViewBindings.findChildViewById(rootView, id);
      if (batteryMessage == null) {
        break missingId;
      }

      id = R.id.battery_percent;
      TextView batteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercent == null) {
        break missingId;
      }

      id = R.id.battery_progress;
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.battery_status;
      ImageView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.battery_title;
      TextView batteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryTitle == null) {
        break missingId;
      }

      // guideLine is bound as a TextView, so the view carrying this id must be a TextView or a
      // subclass of it.
      id = R.id.guide_line;
      TextView guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ram_arc;
      ImageView ramArc = ViewBindings.findChildViewById(rootView, id);
      if (ramArc == null) {
        break missingId;
      }

      id = R.id.ram_percent;
      TextView ramPercent = ViewBindings.findChildViewById(rootView, id);
      if (ramPercent == null) {
        break missingId;
      }

      id = R.id.ram_usage;
      TextView ramUsage = ViewBindings.findChildViewById(rootView, id);
      if (ramUsage == null) {
        break missingId;
      }

      id = R.id.storage_message;
      TextView storageMessage = ViewBindings.findChildViewById(rootView, id);
      if (storageMessage == null) {
        break missingId;
      }

      id = R.id.storage_percent;
      TextView storagePercent = ViewBindings.findChildViewById(rootView, id);
      if (storagePercent == null) {
        break missingId;
      }

      id = R.id.storage_progress;
      ProgressBar storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.storage_status;
      ImageView storageStatus = ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      id = R.id.storage_title;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the root cast requires the layout's
      // top-level view to be a FrameLayout.
      return new NotificationOverviewBinding((FrameLayout) rootView, batteryMessage, batteryPercent,
          batteryProgress, batteryStatus, batteryTitle, guideLine, ramArc, ramPercent, ramUsage,
          storageMessage, storagePercent, storageProgress, storageStatus, storageTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it to the fully
    // qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
