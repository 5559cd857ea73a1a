/*
 * Shows a ProviderItem in an APK detail card: its authority, read permission and write permission
 * fill three detail rows, its enabled flag becomes a yes or no string in another row, and its
 * class name becomes the title. setApkInfo stores the item and, like invalidateAll, sets bits in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits under the same lock and, when bit 0 or 1 is set, writes all five views. The
 * constructor ends with invalidateAll, so a first pass runs before any item is set.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritalia.peltatec.devinfo.apkparser.ProviderItem;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Binding for the APK detail card. It fills four detail rows and one text view from a ProviderItem
 * each time executeBindings runs.
 */
public class ApkDetailCardBinding extends ListItemProviderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots of the bindings array: the container goes to slot 6 and the arrow
        // to slot 7, which the private constructor casts to RelativeLayout and ImageView; changing
        // a slot here means changing that cast too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.provider_item_container, 6);
        viewsWithIds.put(R.id.item_activity_arrow, 7);
    }
    @NonNull
    private final CardView mboundView0;

    // bit 0: apkInfo changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public ApkDetailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7 read by the private constructor; a slot past 7
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ApkDetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (DetailListItemView) bindings[2]
            , (DetailListItemView) bindings[5]
            , (TextView) bindings[1]
            , (DetailListItemView) bindings[3]
            , (DetailListItemView) bindings[4]
            , (RelativeLayout) bindings[6]
            );
        // The tags are cleared once the views are mapped; setRootTag then associates this binding
        // with root.
        this.primaryItem.setTag(null);
        this.thirdItem.setTag(null);
        this.title.setTag(null);
        this.secondaryItem.setTag(null);
        this.fourthItem.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first executeBindings fills every view; with no item yet the three
        // rows show the none string, the enabled row shows no and the title is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by invalidateAll alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the apkInfo variable
        if (2 == variableId) {
            // A variable of another type makes this cast throw ClassCastException; null is
            // accepted and later shown as the none and no strings.
            setApkInfo((ProviderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending bit 0 with bit 1; executeBindings tests both
                // bits with mask 3, so an item set earlier is still written.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the current ProviderItem does not
        // redraw the card; a new value has to come through setApkInfo.
        return false;
    }

    @Override
    public void setApkInfo(@Nullable ProviderItem apkInfo) {
        // Stored before taking the lock, so a pass that clears bit 0 afterwards reads this item.
        this.mApkInfo = apkInfo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Reports the change under binding id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setApkInfo that lands during
            // this pass sets bit 0 again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProviderItem apkInfo = mApkInfo;
        boolean apkInfoEnabled = false;
        String apkInfoAuthority = null;
        String apkInfoReadPermission = null;
        String apkInfoWritePermission = null;
        String apkInfoClassName = null;
        String enabledText = null;
        boolean itemValueIsNull = false;
        boolean installDateIsNull = false;
        boolean minSdkIsNull = false;
        String itemValueText = null;
        String installDateText = null;
        String minSdkText = null;

        // Mask 3 tests both bits: after setApkInfo alone the flags are 1 and 1 & 3 is 1; after
        // invalidateAll they are 2 and 2 & 3 is 2; either way the values are recomputed.
        if ((dirtyFlags & 3L) != 0) {
                // With a null item every string stays null and apkInfoEnabled stays false.
                if (apkInfo != null) {
                    apkInfoEnabled = apkInfo.isEnabled();
                    apkInfoReadPermission = apkInfo.getReadPermission();
                    apkInfoWritePermission = apkInfo.getWritePermission();
                    apkInfoClassName = apkInfo.getClassName();
                    apkInfoAuthority = apkInfo.getAuthority();
                }
            if((dirtyFlags & 3L) != 0) {
                if(apkInfoEnabled) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }

                // The yes or no string is read from thirdItem's resources; a disabled or null item
                // gives the no string.
                Resources resources = this.thirdItem.getResources();
                enabledText = resources.getString(apkInfoEnabled ? R.string.yes : R.string.no);

                // Each null check picks the none string for its row below; for example a null read
                // permission makes secondaryItem show none.
                installDateIsNull = apkInfoReadPermission == null;
                minSdkIsNull = apkInfoWritePermission == null;
                itemValueIsNull = apkInfoAuthority == null;
            if((dirtyFlags & 3L) != 0) {
                if(installDateIsNull) {
                        dirtyFlags |= 32L;
                }
                else {
                        dirtyFlags |= 16L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(minSdkIsNull) {
                        dirtyFlags |= 512L;
                }
                else {
                        dirtyFlags |= 256L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(itemValueIsNull) {
                        dirtyFlags |= 128L;
                }
                else {
                        dirtyFlags |= 64L;
                }
            }
        }

        if ((dirtyFlags & 3L) != 0) {
                // A null value shows the "none" string instead of an empty field. The class name
                // text gets no such fallback and may be set to null.
                installDateText = installDateIsNull ? this.secondaryItem.getResources().getString(R.string.none) : apkInfoReadPermission;
                itemValueText = itemValueIsNull ? this.primaryItem.getResources().getString(R.string.none) : apkInfoAuthority;
                minSdkText = minSdkIsNull ? this.fourthItem.getResources().getString(R.string.none) : apkInfoWritePermission;
        }

        // All five views are written together under the same mask, even when only bit 0 changed.
        if ((dirtyFlags & 3L) != 0) {
            this.primaryItem.setValueText(itemValueText);
            this.thirdItem.setValueText(enabledText);
            TextViewBindingAdapter.setText(this.title, apkInfoClassName);
            this.secondaryItem.setValueText(installDateText);
            this.fourthItem.setValueText(minSdkText);
        }
    }
}
