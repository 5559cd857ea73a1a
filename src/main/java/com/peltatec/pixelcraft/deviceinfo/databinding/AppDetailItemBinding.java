/*
 * Fills one activity card from an ActivityItem through the data binding runtime. The public
 * constructor maps the layout's views into a 12-slot array, and the private one hands them to the
 * parent binding and schedules a first bind. setApkInfo, or setVariable with id 2, stores the item
 * and marks it dirty. requestRebind later runs executeBindings, which copies the item's values
 * into the card's views, formatted through ApkInfoFormatter. mDirtyFlags is the only state guarded
 * by the lock, and it is shared between the setters and executeBindings.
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

import com.pritalia.peltatec.devinfo.apkparser.ActivityItem;
import com.pritalia.peltatec.devinfo.apkparser.util.ApkInfoFormatter;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding for a list item that shows one activity (ActivityItem) in a card; bit 1 of mDirtyFlags
 * marks a new ActivityItem and bit 2 marks a full invalidate.
 */
public class AppDetailItemBinding extends ListItemActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag, each mapped to its slot in the bindings array.
     * item_container goes to slot 10 and item_activity_arrow to slot 11, matching the casts passed
     * to the parent constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_container, 10);
        sViewsWithIds.put(R.id.item_activity_arrow, 11);
    }

    @NonNull
    private final CardView rootCard;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public AppDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppDetailItemBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the number of observable fields the parent tracks, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0,
                (ImageView) bindings[11],
                (DetailListItemView) bindings[8],
                (DetailListItemView) bindings[2],
                (DetailListItemView) bindings[6],
                (TextView) bindings[1],
                (DetailListItemView) bindings[7],
                (DetailListItemView) bindings[3],
                (DetailListItemView) bindings[4],
                (MaterialButton) bindings[9],
                (DetailListItemView) bindings[5],
                (RelativeLayout) bindings[10]
        );
        // The tags were only needed to place each view in its slot, so they are cleared once
        // mapping is done.
        firstItem.setTag(null);
        secondItem.setTag(null);
        thirdItem.setTag(null);
        textView.setTag(null);
        fourthItem.setTag(null);
        fifthItem.setTag(null);
        sixthItem.setTag(null);
        button.setTag(null);
        seventhItem.setTag(null);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);

        // Lets the data binding runtime find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the same id that setApkInfo passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false to show it was not handled.
        if (2 == variableId) {
            setApkInfo((ActivityItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced. The outcome is the same,
            // because executeBindings treats bits 1 and 2 alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. A setApkInfo that lands after
        // this point sets bit 1 again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityItem apkInfo = this.apkInfo;
        // 3L covers both the apkInfo bit and the invalidate bit; either one leads to a full
        // rebind. An unset row shows nothing.
        if ((dirtyFlags & 3L) != 0 && apkInfo != null) {
            // With a null item this block is skipped and no view is written. The none string fills
            // in for a null task affinity or permission, while the package name is shown as
            // returned.
            String none = seventhItem.getResources().getString(R.string.none);
            TextViewBindingAdapter.setText(this.textView, apkInfo.getName());
            this.firstItem.setValueText(ApkInfoFormatter.describeLaunchMode(apkInfo));
            this.secondItem.setValueText(ApkInfoFormatter.describeSoftInputMode(apkInfo));
            this.thirdItem.setValueText(ApkInfoFormatter.getOrientationLabel(apkInfo));
            this.fourthItem.setValueText(apkInfo.getTaskAffinity() == null ? none : apkInfo.getTaskAffinity());
            this.fifthItem.setValueText(apkInfo.getPermission() == null ? none : apkInfo.getPermission());
            this.sixthItem.setValueText(apkInfo.getPackageName());
            // For example, an item whose isExported is false shows the no string here and leaves
            // the button disabled below.
            this.seventhItem.setValueText(seventhItem.getResources().getString(apkInfo.isExported() ? R.string.yes : R.string.no));
            // Only an exported activity can be started from here.
            this.button.setEnabled(apkInfo.isExported());
        }
    }

    @Override
    public void setApkInfo(@Nullable ActivityItem apkInfo) {
        // The field is set outside the lock; only the dirty bit is guarded. requestRebind defers
        // the view updates to executeBindings.
        this.apkInfo = apkInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
