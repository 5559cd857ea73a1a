/*
 * Fills a permission card from a RequestedPermission. The title goes to the label text view, and
 * four detail rows show the permission's label, granted state, detail text and described
 * protection level. setPermissionInfo and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and writes the label and every row whenever bit
 * 0x1 or 0x2 is set. Views are located once in the constructor: mapBindings fills an eight-slot
 * array, and the super call unpacks its indices.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritalia.peltatec.devinfo.apkparser.RequestedPermission;
import com.pritalia.peltatec.devinfo.apkparser.util.ApkInfoFormatter;
import com.peltatec.pixelcraft.deviceinfo.R;

public class PermissionItemBinding extends UsedPermissionDetailBinding {

    /**
     * The card has no included layouts, so mapBindings gets null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the two views found by resource ID to array slots 6 and 7. Slots 0 to 5 come from the
     * views' binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.used_permission_container, 6);
        sViewsWithIds.put(R.id.item_activity_arrow, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final CardView cardRoot;

    /**
     * mapBindings walks root once and returns an array of 8 views, which the private constructor
     * distributes to fields.
     */
    public PermissionItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private PermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which fits onFieldChange never reporting a change. The
        // detail rows take slots 2, 5, 3, 4 in that parameter order, so changing these indices
        // moves values between rows.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[2]
                , (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[5]
                , (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[3]
                , (com.pritalia.peltatec.devinfo.widget.DetailListItemView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
        );
        // Clears the tags mapBindings read to find these views, once they have been placed.
        this.label.setTag(null);
        this.detailFirst.setTag(null);
        this.detailSecond.setTag(null);
        this.detailThird.setTag(null);
        this.detailFourth.setTag(null);
        // Slot 0 is the card at the top of the layout, kept privately by this class.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later return it for that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 2 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value a field initializer gives
        // before the constructor runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit. Bit 0x2 on its own already
            // makes executeBindings write every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The 2 must match the id that notifyPropertyChanged uses in setPermissionInfo; any other id
        // is refused by returning false.
        if (2 == variableId) {
            setPermissionInfo((RequestedPermission) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionInfo(@androidx.annotation.Nullable RequestedPermission Permission) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.permissionInfo = Permission;
        synchronized(this) {
            // Bit 0x1 marks a changed permission; executeBindings treats it like 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a setPermissionInfo that arrives during
        // the bind leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one object even if setPermissionInfo
        // swaps it meanwhile.
        RequestedPermission permission = this.permissionInfo;
        boolean protectionLevelTextIsNull = false;
        CharSequence labelValueText = null;
        CharSequence permissionLabel;
        String permissionTitle;
        String permissionDetail;
        boolean labelIsNull;
        String protectionLevelText;
        boolean detailIsNull;
        String grantedText;

        // Only bits 0x1 and 0x2 trigger work. With neither set, nothing below touches a view.
        if ((dirtyFlags & 0x3L) != 0) {
            Boolean granted;
            int protectionLevel;
            if (permission != null) {
                permissionLabel = permission.getLabel();
                granted = permission.getGranted();
                protectionLevel = permission.getProtectionLevel();
                permissionTitle = permission.getTitle();
                permissionDetail = permission.getDetail();
            }
            else {
                permissionDetail = null;
                permissionLabel = null;
                granted = null;
                permissionTitle = null;
                // A null permission acts like one with no label, no detail, not granted and
                // protection level 0, so every row still receives a value.
                protectionLevel = 0;
            }

            labelIsNull = (permissionLabel) == (null);
            // safeUnbox turns a null Boolean into false. For example, getGranted() returning null
            // yields isGranted false and the not_granted_permission string.
            boolean isGranted = ViewDataBinding.safeUnbox(granted);
            // A null description is allowed; protectionLevelTextIsNull records it for the fallback
            // below.
            protectionLevelText = ApkInfoFormatter.describePermissionProtection(protectionLevel);
            detailIsNull = (permissionDetail) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isGranted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Both strings come from detailSecond's resources, so they follow that view's current
            // configuration.
            grantedText = ((isGranted) ? (detailSecond.getResources().getString(R.string.granted_permission)) : (detailSecond.getResources().getString(R.string.not_granted_permission)));
            protectionLevelTextIsNull = (protectionLevelText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(protectionLevelTextIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            permissionDetail = null;
            permissionLabel = null;
            grantedText = null;
            protectionLevelText = null;
            permissionTitle = null;
            labelIsNull = false;
            detailIsNull = false;
        }
        String protectionLevelValueText;
        // missing values are shown as @string/none
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: label null, detail "x" and a non-null description make row one show the
            // none string, row three "x" and row four the description.
            protectionLevelValueText = ((protectionLevelTextIsNull) ? (detailFourth.getResources().getString(R.string.none)) : (protectionLevelText));
            labelValueText = ((labelIsNull) ? (detailFirst.getResources().getString(R.string.none)) : (permissionLabel));
            if (detailIsNull) {
                permissionDetail = detailThird.getResources().getString(R.string.none);
            }
        }
        else {
            permissionDetail = null;
            protectionLevelValueText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title gets no fallback string, unlike the four rows, so a null title is passed
            // through as null.
            TextViewBindingAdapter.setText(this.label, permissionTitle);
            this.detailFirst.setValueText(labelValueText);
            this.detailSecond.setValueText(grantedText);
            this.detailThird.setValueText(permissionDetail);
            this.detailFourth.setValueText(protectionLevelValueText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
