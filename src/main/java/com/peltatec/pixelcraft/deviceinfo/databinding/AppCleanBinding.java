/*
 * Binds an AppInfoItem view model to five text views of a layout that also holds an app bar,
 * toolbar, pie chart, Lottie animation, progress bar and cards, which are passed to
 * JunkCleanBinding2. The constructor maps the inflated tree into fifteen slots, hands ten to the
 * superclass and keeps five, then marks everything dirty so the first pass runs. setViewModel and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, reads the five strings once, swaps any empty
 * one for the item's placeholder and writes all five views.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltatec.pixelcraft.deviceinfo.R;

import model.AppInfoItem;

public class AppCleanBinding extends JunkCleanBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, using slots 6 to 14; slots 0 to 5 are
   * left for views the mapper finds by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbar, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.scanning_progressbar, 8);
    sViewsWithIds.put(R.id.chart1, 9);
    sViewsWithIds.put(R.id.scanning_animation, 10);
    sViewsWithIds.put(R.id.junk_clean, 11);
    sViewsWithIds.put(R.id.large_files, 12);
    sViewsWithIds.put(R.id.duplicate_files, 13);
    sViewsWithIds.put(R.id.app_cache_size, 14);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final AppCompatTextView labelText;

  @NonNull
  private final AppCompatTextView valueText;

  @NonNull
  private final AppCompatTextView subtitleText;

  @NonNull
  private final AppCompatTextView captionText;

  // variables
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and fills a 15-element array, which the private constructor below
   * unpacks by fixed index.
   */
  public AppCleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AppCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here must follow the superclass constructor's parameter order; a wrong index
    // either binds the wrong view or throws ClassCastException at the cast.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (com.github.mikephil.charting.charts.PieChart) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.ProgressBar) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
        );
    // Clears the tags mapBindings used to find slots 0 to 5 (junkSizeText is slot 2), so the bound
    // views are left untagged.
    this.junkSizeText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (AppCompatTextView) bindings[1];
    this.labelText.setTag(null);
    this.valueText = (AppCompatTextView) bindings[3];
    this.valueText.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[4];
    this.subtitleText.setTag(null);
    this.captionText = (AppCompatTextView) bindings[5];
    this.captionText.setTag(null);
    setRootTag(root);
    // Sets the dirty bits so the first executeBindings writes every view, even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (value 2) means a full refresh; executeBindings treats it like a view-model change
      // because both fall under mask 0x3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled, and any other id returns false; a non-null value of another type
    // throws ClassCastException at the cast.
    if (1 == variableId) {
      setViewModel((AppInfoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AppInfoItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0 marks the view model as changed; the lock keeps this read-modify-write from racing
      // with the swap in executeBindings.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so changes inside an AppInfoItem never trigger a rebind;
    // only setViewModel or invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a flag set while binding runs is kept for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppInfoItem viewModel = this.viewModel;
    java.lang.String junkSizeShown = null;
    java.lang.String caption = null;
    java.lang.String subtitle = null;
    java.lang.String junkSize = null;
    java.lang.String label = null;
    java.lang.String value = null;
    boolean captionEmpty = false;
    boolean subtitleEmpty = false;
    boolean junkSizeEmpty = false;
    boolean labelEmpty = false;
    boolean valueEmpty = false;

    // Either bit 0 or bit 1 makes all five strings be read again; with a null view model they stay
    // null and count as empty.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          caption = viewModel.getCaption();
          subtitle = viewModel.getSubtitle();
          junkSize = viewModel.getJunkSize();
          label = viewModel.getLabel();
          value = viewModel.getValue();
        }

        captionEmpty = TextUtils.isEmpty(caption);
        subtitleEmpty = TextUtils.isEmpty(subtitle);
        junkSizeEmpty = TextUtils.isEmpty(junkSize);
        labelEmpty = TextUtils.isEmpty(label);
        valueEmpty = TextUtils.isEmpty(value);
        // Each empty value sets a flag that asks for the placeholder below.
        if((dirtyFlags & 0x3L) != 0) {
          if(captionEmpty) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(subtitleEmpty) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(junkSizeEmpty) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(labelEmpty) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(valueEmpty) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }
    }

    java.lang.String placeholder = null;
    // 0xaa8 is the union of the five empty bits (0x8, 0x20, 0x80, 0x200, 0x800), so the
    // placeholder is read only when at least one string is empty. Example: an empty label with the
    // rest filled gives 0x80, which matches, so getPlaceholder is called and the label shows it.
    // With a null view model every empty bit is set but the placeholder stays null, so all five
    // views are cleared.
    if ((dirtyFlags & 0xaa8L) != 0 && viewModel != null) {
        placeholder = viewModel.getPlaceholder();
    }

    java.lang.String valueShown = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // TextUtils.isEmpty treats null and zero length alike, so both fall back to the
        // placeholder, which may itself be null.
        valueShown = valueEmpty ? placeholder : value;
        if (captionEmpty) {
          caption = placeholder;
        }
        if (labelEmpty) {
          label = placeholder;
        }
        if (subtitleEmpty) {
          subtitle = placeholder;
        }
        junkSizeShown = !junkSizeEmpty ? junkSize : placeholder;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // All five views are written together because a single mask guards them all.
        TextViewBindingAdapter.setText(this.junkSizeText, junkSizeShown);
        TextViewBindingAdapter.setText(this.labelText, label);
        TextViewBindingAdapter.setText(this.valueText, valueShown);
        TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        TextViewBindingAdapter.setText(this.captionText, caption);
    }
  }

}
