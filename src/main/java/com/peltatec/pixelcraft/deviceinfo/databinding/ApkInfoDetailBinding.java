/*
 * Binds one ApkEntryCounts value to a scroll view holding seventeen DetailItemView rows and a note
 * text. setApkInfo and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads every count once,
 * and pushes each count and a shared visibility into its row. The null test on apkInfo decides
 * both visibilities, so the rows and the note are always in opposite states. The fields
 * detailItem1 to detailItem17 and mApkInfo are inherited from FragmentAppDetailResourceBinding,
 * and this class fills the rows through its constructor.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for APK details: seventeen detail items show values from ApkEntryCounts, and a note text
 * replaces them when no info is set.
 */
public class ApkInfoDetailBinding extends FragmentAppDetailResourceBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone; all nineteen views come from the index positions that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Shown only when apkInfo is null, so its visibility is always the inverse of the rows'
     * visibility.
     */
    @NonNull
    private final android.widget.TextView noteText;
    /**
     * Starts with every bit set, so any executeBindings before the constructor's invalidateAll
     * still passes the 0x3 test; 0x1 means apkInfo changed and 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps nineteen views from root: index 0 is the scroll view, 1 to 17 are the detail items and
     * 18 is the note text.
     */
    public ApkInfoDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ApkInfoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the rows in its own parameter order, not index order (bindings[1],
        // [16], [2], [17] and so on), so reordering these arguments would attach the fields to
        // other views.
        super(bindingComponent, root, 0
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[1]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[16]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[2]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[17]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[6]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[10]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[5]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[8]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[9]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[4]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[14]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[3]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[15]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[11]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[7]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[12]
            , (com.pritalia.peltatec.devinfo.widget.DetailItemView) bindings[13]
            );
        // Each view read from bindings has its tag cleared here.
        this.detailItem1.setTag(null);
        this.detailItem2.setTag(null);
        this.detailItem3.setTag(null);
        this.detailItem4.setTag(null);
        this.detailItem5.setTag(null);
        this.detailItem6.setTag(null);
        this.detailItem7.setTag(null);
        this.detailItem8.setTag(null);
        this.detailItem9.setTag(null);
        this.detailItem10.setTag(null);
        this.detailItem11.setTag(null);
        this.detailItem12.setTag(null);
        this.detailItem13.setTag(null);
        this.detailItem14.setTag(null);
        this.detailItem15.setTag(null);
        this.detailItem16.setTag(null);
        this.detailItem17.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.noteText = (android.widget.TextView) bindings[18];
        this.noteText.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed; the lock is the same one the setters and
            // executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is apkInfo, the same id that notifyPropertyChanged reports. Any other id
        // leaves state unchanged and returns false. A non-null value that is not an ApkEntryCounts
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setApkInfo((com.pritalia.peltatec.devinfo.apkparser.ApkEntryCounts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApkInfo(@Nullable com.pritalia.peltatec.devinfo.apkparser.ApkEntryCounts apkInfo) {
        // The field is written before the flag, so the bind that the flag triggers reads the new
        // value; null is allowed and hides the rows.
        this.mApkInfo = apkInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first, then a rebind is scheduled rather than run
        // inline.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That does no harm
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while the views are being updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every count defaults to 0, so with a null apkInfo the rows still get 0 as their value
        // text, though they are hidden.
        int apkInfoAssets = 0;
        int apkInfoLayout = 0;
        int apkInfoNativeLibs = 0;
        int apkInfoMipmap = 0;
        int apkInfoTransition = 0;
        int apkInfoOther = 0;
        int apkInfoColor = 0;
        int apkInfoXml = 0;
        int ApkInfoDetailVISIBLEApkInfoNULL = 0;
        int apkInfoFont = 0;
        int apkInfoMenu = 0;
        int apkInfoNavigation = 0;
        int apkInfoRaw = 0;
        int apkInfoDrawable = 0;
        int apkInfoInterpolator = 0;
        int apkInfoAnimator = 0;
        com.pritalia.peltatec.devinfo.apkparser.ApkEntryCounts apkInfo = this.mApkInfo;
        int apkInfoDex = 0;
        int apkInfoAnim = 0;
        int ApkInfoDetailGONEApkInfoNULL = 0;
        boolean apkInfoNull = false;

        // If bit 0x1 or 0x2 is set (including the initial -1), apkInfo must be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (apkInfo != null) {
                    // read apkInfo.assets
                    apkInfoAssets = apkInfo.getAssets();
                    // read apkInfo.layout
                    apkInfoLayout = apkInfo.getLayout();
                    // read apkInfo.nativeLibs
                    apkInfoNativeLibs = apkInfo.getNativeLibs();
                    // read apkInfo.mipmap
                    apkInfoMipmap = apkInfo.getMipmap();
                    // read apkInfo.transition
                    apkInfoTransition = apkInfo.getTransition();
                    // read apkInfo.other
                    apkInfoOther = apkInfo.getOther();
                    // read apkInfo.color
                    apkInfoColor = apkInfo.getColor();
                    // read apkInfo.xml
                    apkInfoXml = apkInfo.getXml();
                    // read apkInfo.font
                    apkInfoFont = apkInfo.getFont();
                    // read apkInfo.menu
                    apkInfoMenu = apkInfo.getMenu();
                    // read apkInfo.navigation
                    apkInfoNavigation = apkInfo.getNavigation();
                    // read apkInfo.raw
                    apkInfoRaw = apkInfo.getRaw();
                    // read apkInfo.drawable
                    apkInfoDrawable = apkInfo.getDrawable();
                    // read apkInfo.interpolator
                    apkInfoInterpolator = apkInfo.getInterpolator();
                    // read apkInfo.animator
                    apkInfoAnimator = apkInfo.getAnimator();
                    // read apkInfo.dex
                    apkInfoDex = apkInfo.getDex();
                    // read apkInfo.anim
                    apkInfoAnim = apkInfo.getAnim();
                }

                apkInfoNull = apkInfo == null;
        // The branch bits go into the local copy only: 0x28 for the null case, 0x14 otherwise.
        if((dirtyFlags & 0x3L) != 0) {
            if(apkInfoNull) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }

            // Without APK info the detail items are hidden and the note is shown.
            ApkInfoDetailGONEApkInfoNULL = apkInfoNull ? View.VISIBLE : View.GONE;
            // Example: a non-null apkInfo gives the rows VISIBLE and the note GONE;
            // setApkInfo(null) gives the rows GONE and the note VISIBLE.
            ApkInfoDetailVISIBLEApkInfoNULL = apkInfoNull ? View.GONE : View.VISIBLE;
        }
        // Uses the same mask as above, so views are written only in a pass that also read apkInfo;
        // a pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // Row to count mapping: items 1 to 13 take anim, animator, color, drawable, font,
            // interpolator, layout, menu, mipmap, navigation, raw, transition and xml, then items
            // 14 to 17 take assets, nativeLibs, dex and other.
            this.detailItem1.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem1.setValueText(apkInfoAnim);
            this.detailItem2.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem2.setValueText(apkInfoAnimator);
            this.detailItem3.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem3.setValueText(apkInfoColor);
            this.detailItem4.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem4.setValueText(apkInfoDrawable);
            this.detailItem5.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem5.setValueText(apkInfoFont);
            this.detailItem6.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem6.setValueText(apkInfoInterpolator);
            this.detailItem7.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem7.setValueText(apkInfoLayout);
            this.detailItem8.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem8.setValueText(apkInfoMenu);
            this.detailItem9.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem9.setValueText(apkInfoMipmap);
            this.detailItem10.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem10.setValueText(apkInfoNavigation);
            this.detailItem11.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem11.setValueText(apkInfoRaw);
            this.detailItem12.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem12.setValueText(apkInfoTransition);
            this.detailItem13.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem13.setValueText(apkInfoXml);
            this.detailItem14.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem14.setValueText(apkInfoAssets);
            this.detailItem15.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem15.setValueText(apkInfoNativeLibs);
            this.detailItem16.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem16.setValueText(apkInfoDex);
            this.detailItem17.setVisibility(ApkInfoDetailVISIBLEApkInfoNULL);
            this.detailItem17.setValueText(apkInfoOther);
            // The note gets the opposite visibility, set last after all rows.
            this.noteText.setVisibility(ApkInfoDetailGONEApkInfoNULL);
        }

    }

}
