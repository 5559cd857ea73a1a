/*
 * Binds two Integer values and a PermissionData to five DetailItemView rows in a scroll view, with
 * each input owning its own dirty bit. Each setter stores its value, sets its bit under the object
 * lock, notifies the property id and requests a rebind. executeBindings takes and clears the bits
 * and updates only the rows whose inputs changed. The protection level is turned into display text
 * through PermissionLevels before it is shown.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.utils.PermissionLevels;

/**
 * Shows two integer values and three fields of a PermissionData in five DetailItemView rows inside a
 * NestedScrollView.
 */
public class AppDetailInfoBinding extends PermissionDetailGeneralBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings finds all six views by their binding tags, which the constructor
   * then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final NestedScrollView scrollView;

  // variables
  private long mDirtyFlags = -1L;

  public AppDetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AppDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 5 go to the superclass in its parameter order, not in index order; slot 0 is the
    // scroll view kept here.
    super(bindingComponent, root, 0
        , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[4]
        , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[5]
        , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[2]
        , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[1]
        , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[3]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.itemOne.setTag(null);
    this.itemTwo.setTag(null);
    this.itemThree.setTag(null);
    this.itemFour.setTag(null);
    this.itemFive.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 (value 8) is the full-refresh bit; each of the three update masks includes it, so
      // every row is written.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 3, 4 and 2 route to the three setters, and an unknown id returns false; the casts throw
    // ClassCastException for a non-null value of the wrong type.
    if (3 == variableId) {
      setFirstValue((java.lang.Integer) variable);
    }
    else if (4 == variableId) {
      setSecondValue((java.lang.Integer) variable);
    }
    else if (2 == variableId) {
      setApkInfo((com.pritalia.peltatec.devinfo.apkparser.PermissionData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setApkInfo(@Nullable com.pritalia.peltatec.devinfo.apkparser.PermissionData apkInfo) {
    this.apkInfo = apkInfo;
    synchronized(this) {
      // Bit values are 1 for the first value, 2 for the second, 4 for the permission data and 8
      // for a full refresh.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setFirstValue(@Nullable java.lang.Integer firstValue) {
    this.firstValue = firstValue;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setSecondValue(@Nullable java.lang.Integer secondValue) {
    this.secondValue = secondValue;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer firstValue = this.firstValue;
    java.lang.Integer secondValue = this.secondValue;
    java.lang.String protectionLevelLabel = null;
    java.lang.String sharedUserLabel = null;
    com.pritalia.peltatec.devinfo.apkparser.PermissionData apkInfo = this.apkInfo;
    java.lang.String sharedUserId = null;
    int protectionLevel = 0;

    // 0xc matches the permission-data bit or the full refresh. When apkInfo is null the three
    // strings stay null and the level stays 0, so the label for level 0 is still looked up and
    // shown in the fifth row.
    if ((dirtyFlags & 0xcL) != 0) {



        if (apkInfo != null) {
          // read apkInfo.protectionLevel
          protectionLevel = apkInfo.getProtectionLevel();
          // read apkInfo.sharedUserLabel
          sharedUserLabel = apkInfo.getSharedUserLabel();
          // read apkInfo.sharedUserId
          sharedUserId = apkInfo.getSharedUserId();
        }
        // read PermissionLevels.getProtectionLevelLabel(apkInfo.protectionLevel)
        protectionLevelLabel = PermissionLevels.getProtectionLevelLabel(protectionLevel);
    }
    // 0x9 is the first-value bit or the full refresh. For example, setSecondValue(5) alone leaves
    // the flags at 2, which matches only 0xa below, so just the second row is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {

        this.itemOne.setValueText(firstValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.itemTwo.setValueText(secondValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.itemThree.setValueText(sharedUserId);
        this.itemFour.setValueText(sharedUserLabel);
        this.itemFive.setValueText(protectionLevelLabel);
    }
  }
}
