/*
 * Binds the item_test layout, a MaterialCardView holding an icon, a name text and a status image,
 * to typed fields. inflate builds the card and passes it to bind. bind resolves test_icon,
 * test_name and test_status in that order and throws for the first one absent, naming its resource
 * id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("FieldCanBeLocal")
public final class ItemTestBinding implements ViewBinding {
  /**
   * bind casts the supplied view to MaterialCardView, so only a card root can be bound.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView testIcon;

  @NonNull
  public final AppCompatTextView testName;

  @NonNull
  public final AppCompatImageView testStatus;

  private ItemTestBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView testIcon,
      @NonNull AppCompatTextView testName, @NonNull AppCompatImageView testStatus) {
    this.rootView = rootView;
    this.testIcon = testIcon;
    this.testName = testName;
    this.testStatus = testStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the card as the root for bind. addView
    // below attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id holds the id of the current lookup. So when only test_status is missing, the message
    // names test_status after the other two were found.
    missingId: {
      id = R.id.test_icon;
      AppCompatImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.test_name;
      AppCompatTextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.test_status;
      AppCompatImageView testStatus = ViewBindings.findChildViewById(rootView, id);
      if (testStatus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails for a root that is not a
      // MaterialCardView.
      return new ItemTestBinding((MaterialCardView) rootView, testIcon, testName, testStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
