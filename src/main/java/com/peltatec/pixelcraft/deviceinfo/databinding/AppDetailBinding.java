/*
 * Keeps a detail screen in step with one AppGeneralInfo through a dirty-bit protocol: setData
 * marks bit 0x1, invalidateAll marks bit 0x2, and both ask the framework to rebind.
 * executeBindings takes and clears mDirtyFlags under the object lock, reads every getter of the
 * current value once, formats sizes, dates, the storage type and the enabled flag into text, and
 * writes all results to the icon, 21 detail rows and the title in one pass. The constructor maps
 * 25 view slots from the inflated layout before anything is bound. hasPendingBindings reports any
 * nonzero flag as work still queued.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.peltatec.devinfo.apkparser.AppGeneralInfo;
import com.pritalia.peltatec.devinfo.apkparser.AppSource;
import com.pritalia.peltatec.devinfo.apkparser.util.SizeFormatter;
import com.pritalia.peltatec.devinfo.apkparser.util.StorageFormatter;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Binding for the app detail layout. It pushes one AppGeneralInfo into the labelled detail rows, and
 * when no app info is set it hides every row and shows only the title text.
 */
public class AppDetailBinding extends FragmentAppDetailGeneralBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression a fixed slot in the bindings array;
     * feature_list lands in slot 24, which the constructor passes to the parent as the
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_list, 24);
    }
    // views
    @NonNull
    private final NestedScrollView rootScroll;
    @NonNull
    private final TextView titleText;

    // runtime info
    private long mDirtyFlags = -1L;

    public AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout of the 25-entry array: 0 is the root scroll view, 1 the icon, 2 to 22 the
        // detail rows, 23 the title text and 24 the feature list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private AppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, and the order must follow the parent constructor's
        // parameters, so a wrong index hands a row the wrong view or fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[24],
                (DetailItemView) bindings[17], (DetailItemView) bindings[20], (DetailItemView) bindings[10],
                (DetailItemView) bindings[11], (DetailItemView) bindings[9], (DetailItemView) bindings[2],
                (DetailItemView) bindings[18], (DetailItemView) bindings[21], (DetailItemView) bindings[19],
                (DetailItemView) bindings[22], (DetailItemView) bindings[15], (DetailItemView) bindings[14],
                (DetailItemView) bindings[16], (DetailItemView) bindings[3], (DetailItemView) bindings[4],
                (DetailItemView) bindings[7], (DetailItemView) bindings[13], (DetailItemView) bindings[12],
                (DetailItemView) bindings[8], (DetailItemView) bindings[6], (DetailItemView) bindings[5]);
        // Clears the layout tags that mapBindings read to locate each bound view.
        icon.setTag(null);
        detailItem1.setTag(null);
        detailItem2.setTag(null);
        detailItem3.setTag(null);
        detailItem4.setTag(null);
        detailItem5.setTag(null);
        detailItem6.setTag(null);
        detailItem7.setTag(null);
        detailItem8.setTag(null);
        detailItem9.setTag(null);
        detailItem10.setTag(null);
        detailItem11.setTag(null);
        detailItem12.setTag(null);
        detailItem13.setTag(null);
        detailItem14.setTag(null);
        detailItem15.setTag(null);
        detailItem16.setTag(null);
        detailItem17.setTag(null);
        detailItem18.setTag(null);
        detailItem19.setTag(null);
        detailItem20.setTag(null);
        detailItem21.setTag(null);
        rootScroll = (NestedScrollView) bindings[0];
        rootScroll.setTag(null);
        titleText = (TextView) bindings[23];
        titleText.setTag(null);
        // Links the root view to this binding so data binding lookups on that view return this
        // object.
        setRootTag(root);
        // Schedules a first pass so the views show their empty state even if setData is never
        // called.
        invalidateAll();
    }

    /**
     * True from creation until the first executeBindings, since mDirtyFlags starts at -1 and the
     * constructor then sets it to 2; after that only a setData or invalidateAll call makes it true
     * again.
     */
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
        // Id 2 is the appInfo variable, the same id that setData passes to
        // notifyPropertyChanged. Any other id returns false, so callers know this layout has no
        // such variable.
        if (2 == variableId) {
            setData((AppGeneralInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind. executeBindings tests dirtyFlags & 0x3, so either this
            // bit or 0x1 from setData rebinds every view. The initial -1L also passes that
            // test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field id, so a change inside the held AppGeneralInfo never marks
     * this binding dirty; the rows change only after another setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value before setting bit 0x1 under the lock, so the pass queued by requestRebind
     * reads the new mData; passing the same instance again still forces a full rebind.
     */
    @Override
    public void setData(@Nullable AppGeneralInfo appInfo) {
        this.mData = appInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 2, the id setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setData arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long installTimeData = null;
        boolean enabledData = false;
        java.lang.String versionNameData = null;
        long versionCodeData = 0L;
        java.lang.Long updateTimeData = null;
        java.lang.String installerData = null;
        int storageType = 0;
        long appSize = 0L;
        java.lang.Integer compileSdkData = null;
        java.lang.String abiData = null;
        java.lang.String filePath = null;
        java.lang.Integer targetSdkData = null;
        java.lang.String dataDir = null;
        java.lang.String appSourceDirData = null;
        java.lang.String publicSourceDir = null;
        java.lang.String nativeLibDir = null;
        java.lang.Integer minSdkData = null;
        java.lang.String uidData = null;
        java.lang.String processName = null;
        AppSource appSource = null;
        Drawable appIconData = null;
        java.lang.String labelData = null;
        boolean hasInstallTime = false;
        boolean hasUpdateTime = false;
        boolean hasTargetSdk = false;
        boolean hasMinSdk = false;
        java.lang.String enabledText = null;
        java.lang.String versionNameText = null;
        java.lang.String storageDisplay = null;
        java.lang.String appSizeDisplay = null;
        java.lang.String sourceText = null;
        int titleVisibility = 0;
        int detailVisibility = 0;

        // variable values
        AppGeneralInfo appInfoData = mData;

        // When this masked value is zero, no getter is read and no view is touched; every write
        // below is gated on the same mask.
        long dirtyBatch = dirtyFlags & 0x3L;
        if (dirtyBatch != 0) {
            // With a null appInfo every read value keeps its default of null, false or 0, so
            // enabledData false picks the no string and appSize 0 is formatted as a zero size;
            // those rows are hidden in that case.
            if (appInfoData != null) {
                // read appInfo.installTime
                installTimeData = appInfoData.getInstallTime();
                // read appInfo.enabled
                enabledData = appInfoData.isEnabled();
                // read appInfo.versionName
                versionNameData = appInfoData.getVersionName();
                // read appInfo.versionCode
                versionCodeData = appInfoData.getVersionCode();
                // read appInfo.updateTime
                updateTimeData = appInfoData.getUpdateTime();
                // read appInfo.installer
                installerData = appInfoData.getInstaller();
                // read appInfo.storageType
                storageType = appInfoData.getStorageType();
                // read appInfo.size
                appSize = appInfoData.getSize();
                // read appInfo.compileSdk
                compileSdkData = appInfoData.getCompileSdk();
                // read appInfo.abi
                abiData = appInfoData.getAbi();
                // read appInfo.filePath
                filePath = appInfoData.getFilePath();
                // read appInfo.targetSdk
                targetSdkData = appInfoData.getTargetSdk();
                // read appInfo.dataDir
                dataDir = appInfoData.getDataDir();
                // read appInfo.sourceDir
                appSourceDirData = appInfoData.getSourceDir();
                // read appInfo.publicSourceDir
                publicSourceDir = appInfoData.getPublicSourceDir();
                // read appInfo.nativeLibDir
                nativeLibDir = appInfoData.getNativeLibDir();
                // read appInfo.minSdk
                minSdkData = appInfoData.getMinSdk();
                // read appInfo.uid
                uidData = appInfoData.getUid();
                // read appInfo.processName
                processName = appInfoData.getProcessName();
                // read appInfo.source
                appSource = appInfoData.getSource();
                // read appInfo.icon
                appIconData = appInfoData.getIcon();
                // read appInfo.label
                labelData = appInfoData.getLabel();
            }
            // Bits 0x4 and 0x8, like the other bits set in this block, go only into the local copy
            // dirtyFlags and never back into mDirtyFlags.
            if (dirtyBatch != 0) {
                if (enabledData) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            boolean appInfoIsNull = appInfoData == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (appInfoIsNull) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            hasInstallTime = installTimeData != null;
            if (enabledData) {
                // The yes and no strings come from the resources of detailItem16, the row that
                // shows enabledText.
                enabledText = detailItem16.getResources().getString(R.string.yes);
            } else {
                enabledText = detailItem16.getResources().getString(R.string.no);
            }
            versionNameText = SizeFormatter.format(versionNameData);
            hasUpdateTime = updateTimeData != null;
            storageDisplay = StorageFormatter.format(storageType);
            // Turns the byte count from getSize into a short, rounded size string with a unit,
            // using the root view's context.
            appSizeDisplay = Formatter.formatShortFileSize(getRoot().getContext(), appSize);
            hasTargetSdk = targetSdkData != null;
            hasMinSdk = minSdkData != null;
            titleVisibility = appInfoIsNull ? View.VISIBLE : View.GONE;
            detailVisibility = appInfoIsNull ? View.GONE : View.VISIBLE;
            // Bit 0x8000 or 0x4000 records whether an install time exists, and 0x2000 or 0x1000
            // the same for the update time; the 0x8000 and 0x2000 bits let the dates be formatted
            // further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasInstallTime) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasUpdateTime) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Bits 0x800 and 0x200 gate the toString calls for the target and min SDK below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasTargetSdk) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasMinSdk) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read source
            sourceText = appSource != null ? appSource.toString() : null;
        }
        // Example: a target SDK of 33 sets 0x800 and yields "33"; a null target SDK sets 0x400
        // instead and leaves the text null.
        java.lang.String targetSdkText = (dirtyFlags & 0x800L) != 0 && targetSdkData != null ? targetSdkData.toString() : null;
        java.lang.String minSdkText = (dirtyFlags & 0x200L) != 0 && minSdkData != null ? minSdkData.toString() : null;
        // 131089: numeric date together with time
        java.lang.String installTimeFormatted;
        if ((dirtyFlags & 0x8000L) != 0) {
            // safeUnbox turns a null Long into 0 rather than throwing; the 0x8000 bit above is
            // added when installTimeData is non-null.
            long installTime = ViewDataBinding.safeUnbox(installTimeData);
            installTimeFormatted = DateUtils.formatDateTime(getRoot().getContext(), installTime, 131089);
        } else {
            installTimeFormatted = null;
        }
        java.lang.String updateTimeFormatted;
        if ((dirtyFlags & 0x2000L) != 0) {
            long updateTime = ViewDataBinding.safeUnbox(updateTimeData);
            updateTimeFormatted = DateUtils.formatDateTime(getRoot().getContext(), updateTime, 131089);
        } else {
            updateTimeFormatted = null;
        }
        // When neither 0x1 nor 0x2 was set, all derived texts are cleared here, but the block
        // below also skips every view, so nothing is written; otherwise each optional text falls
        // back to null when its value was absent.
        long bindBatch = dirtyFlags & 0x3L;
        java.lang.String installTimeText;
        if (bindBatch != 0) {
            if (!hasMinSdk) {
                minSdkText = null;
            }
            if (!hasTargetSdk) {
                targetSdkText = null;
            }
            if (!hasUpdateTime) {
                updateTimeFormatted = null;
            }
            installTimeText = hasInstallTime ? installTimeFormatted : null;
        } else {
            installTimeText = null;
            minSdkText = null;
            targetSdkText = null;
            updateTimeFormatted = null;
        }
        // Every row gets the same detailVisibility along with its value; the icon is set even when
        // appIconData is null, which clears any earlier drawable.
        if (bindBatch != 0) {
            icon.setImageDrawable(appIconData);
            detailItem1.setVisibility(detailVisibility);
            detailItem1.setValueText(labelData);
            detailItem2.setVisibility(detailVisibility);
            detailItem2.setValueText(appSizeDisplay);
            detailItem3.setVisibility(detailVisibility);
            detailItem3.setValueText(nativeLibDir);
            detailItem4.setVisibility(detailVisibility);
            detailItem4.setValueText(sourceText);
            detailItem5.setVisibility(detailVisibility);
            detailItem5.setValueText(filePath);
            detailItem6.setVisibility(detailVisibility);
            detailItem6.setValueText(appSourceDirData);
            detailItem7.setVisibility(detailVisibility);
            detailItem7.setValueText(publicSourceDir);
            detailItem8.setVisibility(detailVisibility);
            detailItem8.setValueText(updateTimeFormatted);
            detailItem9.setVisibility(detailVisibility);
            detailItem9.setValueText(versionNameText);
            detailItem10.setVisibility(detailVisibility);
            detailItem10.setValueText(installTimeText);
            detailItem11.setVisibility(detailVisibility);
            detailItem11.setValueText(dataDir);
            detailItem12.setVisibility(detailVisibility);
            detailItem12.setValueText(minSdkText);
            detailItem13.setVisibility(detailVisibility);
            detailItem13.setValueText(storageDisplay);
            detailItem14.setVisibility(detailVisibility);
            detailItem14.setValueText(uidData);
            detailItem15.setVisibility(detailVisibility);
            detailItem15.setValueText(abiData);
            detailItem16.setVisibility(detailVisibility);
            detailItem16.setValueText(enabledText);
            detailItem17.setVisibility(detailVisibility);
            detailItem17.setValueText(processName);
            detailItem18.setVisibility(detailVisibility);
            detailItem18.setValueText(targetSdkText);
            detailItem19.setVisibility(detailVisibility);
            // compileSdkData and versionCodeData reach their rows as an Integer and a long with no
            // string formatting, unlike the SDK rows above.
            detailItem19.setValueText(compileSdkData);
            detailItem20.setVisibility(detailVisibility);
            detailItem20.setValueText(versionCodeData);
            detailItem21.setVisibility(detailVisibility);
            detailItem21.setValueText(installerData);
            titleText.setVisibility(titleVisibility);
        }
    }
}
