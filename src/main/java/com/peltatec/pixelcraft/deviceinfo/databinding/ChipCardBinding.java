/*
 * Wraps the chip_card layout. inflate builds the view tree and hands it to bind, which finds the
 * two text views by ID and throws if either is absent, so every instance holds both views. Callers
 * set text on cardTitle and cardContent directly.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class ChipCardBinding implements ViewBinding { @androidx.annotation.NonNull

  private final ConstraintLayout root; @androidx.annotation.NonNull

  public final AppCompatTextView cardContent; @androidx.annotation.NonNull

  public final AppCompatTextView cardTitle;

  private ChipCardBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull AppCompatTextView cardContent,
      @androidx.annotation.NonNull AppCompatTextView cardTitle) {
    this.root = root;
    this.cardContent = cardContent;
    this.cardTitle = cardTitle;
  }

  @Override @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChipCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChipCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only supplies
    // layout parameters, and addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChipCardBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. The lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.card_content;
      AppCompatTextView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ChipCardBinding((ConstraintLayout) rootView, cardContent,
          cardTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
