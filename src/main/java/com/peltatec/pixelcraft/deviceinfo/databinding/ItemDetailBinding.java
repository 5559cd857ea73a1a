/*
 * Fills a service detail card from one ServiceItem. Five detail rows show yes or no from the
 * item's flags, the fourth row shows its permission, and the title shows its class name.
 * setApkInfo or setVariable stores the item and marks the binding dirty, and invalidateAll forces
 * a full refresh. The framework later calls executeBindings, which takes and clears the dirty
 * flags under the lock and writes the views only if either of the low two bits was set. The views
 * are superclass fields, filled by the private constructor from the array that mapBindings builds.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritalia.peltatec.devinfo.apkparser.ServiceItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Data binding for the detail item: fills seven views from one ServiceItem on each rebind.
 */
public class ItemDetailBinding extends ListItemServiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two id-only views, the container and the arrow, slots 8 and 9 in the ten-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_item_container, 8);
        sViewsWithIds.put(R.id.item_activity_arrow, 9);
    }
    // Bit 0x1 marks a changed apkInfo, 0x2 a full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView rootView;

    @Override
    protected void executeBindings() {
    // Copying and zeroing under one lock means a setApkInfo arriving during this pass sets its bit
    // afresh and causes another pass rather than being lost.
    long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ServiceItem apkInfo = this.mApkInfo;
        boolean permissionIsNull = false;
        String permissionString = null;
        String className = null;

        String firstDetail_valueText = null, secondDetail_valueText = null, thirdDetail_valueText = null,
                fifthDetail_valueText = null, sixthDetail_valueText = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            boolean tvIsPrivate = false;
            boolean tvIsEnabled = false;
            boolean tvIsExported = false;
            boolean tvLaunchable = false;
            boolean tvIsResident = false;

            // A null item is not skipped: every flag stays false, and permission and class name
            // stay null. The five flag rows then read no, the fourth reads none, and the title is
            // set to null.
            if (apkInfo != null) {
                tvIsPrivate = apkInfo.isPrivate();
                tvIsEnabled = apkInfo.isEnabled();
                tvIsResident = apkInfo.isResident();
                permissionString = apkInfo.getPermission();
                className = apkInfo.getClassName();
                tvIsExported = apkInfo.isExported();
                tvLaunchable = apkInfo.isLaunchable();
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvIsPrivate ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvIsEnabled ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvIsResident ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvIsExported ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= tvLaunchable ? 0x20L : 0x10L;
            }

            // Example: an item with isPrivate true and isEnabled false gives firstDetail the
            // R.string.yes text and secondDetail the R.string.no text.
            firstDetail_valueText = this.firstDetail.getResources().getString(tvIsPrivate ? R.string.yes : R.string.no);
            secondDetail_valueText = this.secondDetail.getResources().getString(tvIsEnabled ? R.string.yes : R.string.no);
            sixthDetail_valueText = this.sixthDetail.getResources().getString(tvIsResident ? R.string.yes : R.string.no);
            permissionIsNull = permissionString == null;
            thirdDetail_valueText = this.thirdDetail.getResources().getString(tvIsExported ? R.string.yes : R.string.no);
            fifthDetail_valueText = this.fifthDetail.getResources().getString(tvLaunchable ? R.string.yes : R.string.no);

            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= permissionIsNull ? 0x800L : 0x400L;
            }
        }

        // A missing value is shown as "none".
        String fourthDetail_valueText = (dirtyFlags & 0x3L) != 0L
                ? (permissionIsNull ? this.fourthDetail.getResources().getString(R.string.none) : permissionString)
                : null;

        // All seven views are written together, so a change to any field of the item refreshes
        // every row.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.firstDetail.setValueText(firstDetail_valueText);
            this.secondDetail.setValueText(secondDetail_valueText);
            this.thirdDetail.setValueText(thirdDetail_valueText);
            TextViewBindingAdapter.setText(this.title, className);
            this.fourthDetail.setValueText(fourthDetail_valueText);
            this.fifthDetail.setValueText(fifthDetail_valueText);
            this.sixthDetail.setValueText(sixthDetail_valueText);
        }
    }

    @Override
    public void setApkInfo(@Nullable ServiceItem apkInfo) {
        this.mApkInfo = apkInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings for later instead of running it now; several calls before that
        // pass merge into one update through the OR of bit 0x1.
        super.requestRebind();
    }


    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (DetailListItemView) bindings[3]
            , (DetailListItemView) bindings[7]
            , (DetailListItemView) bindings[6]
            , (TextView) bindings[1]
            , (DetailListItemView) bindings[2]
            , (DetailListItemView) bindings[5]
            , (DetailListItemView) bindings[4]
            , (RelativeLayout) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.firstDetail.setTag(null);
        this.secondDetail.setTag(null);
        this.thirdDetail.setTag(null);
        this.title.setTag(null);
        this.fourthDetail.setTag(null);
        this.fifthDetail.setTag(null);
        this.sixthDetail.setTag(null);
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Ends construction with a full rebind request, so the views are filled even if setApkInfo
        // is never called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true, because mDirtyFlags begins at -1 with every bit set, until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing, so a pending 0x1 is dropped; 0x2 alone still
            // triggers the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a ServiceItem throws ClassCastException here.
            setApkInfo((ServiceItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change ever triggers a rebind here.
        return false ;
    }
}
