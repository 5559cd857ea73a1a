/*
 * Collects the fourteen views of the test activity layout, among them a toolbar in an app bar, a
 * test icon and question, image status views and action, success and failed buttons. inflate
 * produces the root view unattached, optionally adds it to the parent, and passes it to bind. bind
 * resolves each view by id in alphabetical id order and throws NullPointerException naming the
 * first absent one; otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.action, so the field name and the id differ; renaming the id in the layout
   * means changing bind, not this field.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Comes from R.id.action_failed; successButton below comes from R.id.action_success.
   */
  @NonNull
  public final AppCompatImageButton failedButton;

  @NonNull
  public final AppCompatImageButton successButton;

  /**
   * Bound from R.id.appbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  /**
   * Typed as LinearLayoutCompat while imageDetail is a plain LinearLayout; each cast in bind must
   * match the class the layout declares, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat imageContainer;

  @NonNull
  public final LinearLayout imageDetail;

  @NonNull
  public final AppCompatTextView imageStatus;

  @NonNull
  public final AppCompatTextView imageStatusAlt;

  @NonNull
  public final AppCompatImageView imageStatusIcon;

  @NonNull
  public final AppCompatImageView testIcon;

  @NonNull
  public final AppCompatTextView testQuestion;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound from R.id.two_button; its type is LinearLayout, not LinearLayoutCompat like the two
   * containers above.
   */
  @NonNull
  public final LinearLayout twoButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageButton failedButton,
      @NonNull AppCompatImageButton successButton, @NonNull AppBarLayout appBar,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull LinearLayoutCompat imageContainer,
      @NonNull LinearLayout imageDetail, @NonNull AppCompatTextView imageStatus,
      @NonNull AppCompatTextView imageStatusAlt, @NonNull AppCompatImageView imageStatusIcon,
      @NonNull AppCompatImageView testIcon, @NonNull AppCompatTextView testQuestion,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout twoButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.failedButton = failedButton;
    this.successButton = successButton;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.imageContainer = imageContainer;
    this.imageDetail = imageDetail;
    this.imageStatus = imageStatus;
    this.imageStatusAlt = imageStatusAlt;
    this.imageStatusIcon = imageStatusIcon;
    this.testIcon = testIcon;
    this.testQuestion = testQuestion;
    this.toolbar = toolbar;
    this.twoButton = twoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the ConstraintLayout itself; with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in this labeled block, and a missing view breaks out with id naming it.
    // Because the order follows the id names, when several views are absent the message names the
    // one whose id sorts first.
    missingId: {
      id = R.id.action;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_failed;
      AppCompatImageButton failedButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (failedButton == null) {
        break missingId;
      }

      id = R.id.action_success;
      AppCompatImageButton successButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayoutCompat imageContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_detail;
      LinearLayout imageDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.image_status;
      AppCompatTextView imageStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.image_status_alt;
      AppCompatTextView imageStatusAlt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageStatusAlt == null) {
        break missingId;
      }

      id = R.id.image_status_icon;
      AppCompatImageView imageStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStatusIcon == null) {
        break missingId;
      }

      id = R.id.test_icon;
      AppCompatImageView testIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.test_question;
      AppCompatTextView testQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two_button;
      LinearLayout twoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      // All fourteen views were found; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new TestActivityBinding((ConstraintLayout) rootView, actionButton, failedButton,
          successButton, appBar, bottomContainer, imageContainer, imageDetail, imageStatus,
          imageStatusAlt, imageStatusIcon, testIcon, testQuestion, toolbar, twoButton);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
