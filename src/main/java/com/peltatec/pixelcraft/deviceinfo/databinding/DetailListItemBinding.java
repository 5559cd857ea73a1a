/*
 * Binds a CardView item layout to a FeatureItem held in mApkInfo. It uses a bit mask of dirty
 * flags, guarded by synchronized(this), to decide when executeBindings must refresh the views.
 * setApkInfo sets bit 0x1 and invalidateAll sets bit 0x2, and both then ask for a rebind.
 * executeBindings takes a snapshot of the flags, clears them, and writes the feature name and a
 * yes or no string whenever either bit was set.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritalia.peltatec.devinfo.apkparser.FeatureItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Data binding for a list item showing a FeatureItem: featureName gets the name, detailView shows
 * yes or no depending on isRoot.
 */
public class DetailListItemBinding extends ListItemFeatureDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2, so the
     * first pass still binds everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the CardView root, 1 is the name TextView and 2
        // is the DetailListItemView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (DetailListItemView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // layout markers once they are bound.
        this.featureName.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty as its last step, so the first frame shows the current
        // FeatureItem, or the "no" text if none has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, meaning a change or invalidation has not yet been
        // applied by executeBindings.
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
        // Only variable id 2 is accepted and sent to setApkInfo. Any other id returns false so the
        // caller knows the variable does not belong to this layout, and a value of another type
        // fails the cast.
        if (2 == variableId) {
            setApkInfo((FeatureItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value to 0x2 instead of OR-ing it in. Any pending 0x1 bit is dropped, which
            // does no harm because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isRootApkInfo = false;
        java.lang.String stringValueGetResourcesGetStringTagBool0DetailViewGetResourcesGetStringTagBool1 = null;
        FeatureItem apkInfo = mApkInfo;
        java.lang.String stringValueApkInfoName = null;

        // The flags are copied and reset under the lock, so a setApkInfo that arrives during the
        // pass sets its bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Check already to avoid unnecessary resolution in the following cases.
        if ((dirtyFlags & 0x3L) != 0) {

            // If apkInfo is null, isRootApkInfo stays false and the name stays null, so the item
            // shows no name and the "no" string.
            if (apkInfo != null) {
                isRootApkInfo = apkInfo.isRoot();
                stringValueApkInfoName = apkInfo.getName();
            }
            // The 0x4 and 0x8 bits only exist in the local copy and are never stored back into
            // mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isRootApkInfo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // apkInfo.isRoot() ? R.string.yes : R.string.no
            stringValueGetResourcesGetStringTagBool0DetailViewGetResourcesGetStringTagBool1 = isRootApkInfo ? detailView.getResources().getString(R.string.yes)
                    : detailView.getResources().getString(R.string.no);
        }
        // For example, setApkInfo leaves the flags at 0x1, and 0x1 & 0x3 = 1, so both views are
        // updated. A pass with flags at 0 updates neither.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.featureName, stringValueApkInfoName);
            this.detailView.setValueText(stringValueGetResourcesGetStringTagBool0DetailViewGetResourcesGetStringTagBool1);
        }
    }

    @Override
    public void setApkInfo(@Nullable FeatureItem ApkInfo) {
        this.mApkInfo = ApkInfo;
        synchronized (this) {
            // ORs in the bit so an invalidation that is already pending (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
