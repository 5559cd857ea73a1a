/*
 * Binds one AppInfo to the name, size and icon views of a list row and tracks pending work in the
 * bit mask mDirtyFlags. setAppInfo and invalidateAll set bits and request a rebind.
 * executeBindings later snapshots and clears the mask, and copies the three values into the views
 * when bit 1 or bit 2 is set. The mask is only touched inside synchronized(this), while mAppInfo
 * is written and read outside the lock.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo;

public class AppListItemBinding extends ApplicationItemBinding {
    /**
     * The initializer sets every bit, but the constructor's invalidateAll call overwrites the
     * value with 2 before the object is handed out.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout root;

    public AppListItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // mapBindings gathers the row's 4 views into an array in the slots the private constructor
        // reads: 0 root, 1 icon, 2 name and 3 size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id this binding maps to appInfo. Any other id is ignored and reported
        // by returning false.
        if (2 == variableId) {
            this.setAppInfo((AppInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than OR-ing it in. Since 2 & 3 = 2, which is non-zero, the next
            // executeBindings refreshes all three views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a setAppInfo that arrives while views are
            // being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AppInfo appInfo = this.mAppInfo;
        String appName = null;
        String appSize = null;
        Drawable appIcon = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null AppInfo leaves all three values null, so the row's texts and icon are cleared
            // rather than kept from a previous item.
            if (appInfo != null) {
                appName = appInfo.getAppName();
                appSize = appInfo.getAppSize();
                appIcon = appInfo.getAppIcon();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.appName, appName);
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, appIcon);
            TextViewBindingAdapter.setText(this.appSize, appSize);
        }

    }

    @Override
    public void setAppInfo(@Nullable AppInfo appInfo) {
        this.mAppInfo = appInfo;
        synchronized(this) {
            // Example: after a pass clears the mask to 0, this makes it 1. Since 1 & 3 is
            // non-zero, the new item's name, size and icon are written on the next pass.
            this.mDirtyFlags |= 1L;
        }

        super.notifyPropertyChanged(2);
        super.requestRebind();
    }

    private AppListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the name, icon and size views from slots 2, 1 and 3. Their tags
        // are then cleared and the root is tagged for this binding before invalidateAll schedules
        // the first pass.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3]);
        this.appName.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.appIcon.setTag(null);
        this.appSize.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = null;
    }
}
