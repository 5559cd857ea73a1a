/*
 * Binds a CertificateInfo to a scrolling screen of fourteen DetailItemView rows plus one TextView.
 * setCertificate stores the value and sets a dirty bit, invalidateAll sets another, and both
 * request a rebind. executeBindings later takes and clears the dirty bits under the object lock,
 * reads every certificate field, formats its two dates and pushes values and visibilities into the
 * views. With a certificate the rows show and the text view is gone; with null the rows are gone
 * and the text view shows. The constructor must run mapBindings first, because every view field
 * comes from its result array.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.CertificateInfo;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;

import java.util.Date;

public class FragmentAppDetailCertificateBinding extends CertificateDetailBinding {

    /**
     * Null because this layout has no included layouts and no views found by id alone; mapBindings
     * locates everything by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView valueText;
    /**
     * Starts with all bits set, so hasPendingBindings is true during construction; the
     * constructor's invalidateAll then replaces it with 0x2. Bit 0x1 means the certificate
     * changed, and bit 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentAppDetailCertificateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array: slot 0 is the root scroll view, slots 1 to 14 are the
        // detail rows and slot 15 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentAppDetailCertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor's parameters expect, not in slot
        // order; its first row argument is slot 5. The 0 is the count of observed fields, which
        // matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
                , (DetailItemView) bindings[5]
                , (DetailItemView) bindings[6]
                , (DetailItemView) bindings[7]
                , (DetailItemView) bindings[3]
                , (DetailItemView) bindings[11]
                , (DetailItemView) bindings[9]
                , (DetailItemView) bindings[10]
                , (DetailItemView) bindings[4]
                , (DetailItemView) bindings[8]
                , (DetailItemView) bindings[1]
                , (DetailItemView) bindings[2]
                , (DetailItemView) bindings[14]
                , (DetailItemView) bindings[12]
                , (DetailItemView) bindings[13]
        );
        // Each found view has its binding tag cleared, so the tags serve only the lookup in
        // mapBindings.
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.itemFourth.setTag(null);
        this.itemFifth.setTag(null);
        this.itemSixth.setTag(null);
        this.itemSeventh.setTag(null);
        this.itemEighth.setTag(null);
        this.itemNinth.setTag(null);
        this.itemTenth.setTag(null);
        this.itemEleventh.setTag(null);
        this.itemTwelfth.setTag(null);
        this.itemThirteenth.setTag(null);
        this.itemFourteenth.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.valueText = (TextView) bindings[15];
        this.valueText.setTag(null);
        // Root tag is set before invalidateAll() so the first rebind sees a fully tagged tree.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every row even before any certificate is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setCertificate, invalidateAll and
        // executeBindings use, so a bit set on another thread is seen here.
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
        // Only id 2 is accepted, and its value must be a CertificateInfo or null because the cast
        // throws otherwise; any other id returns false and changes nothing.
        if (2 == variableId) {
            setCertificate((CertificateInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCertificate(@Nullable CertificateInfo Certificate) {
        // Order: store the value, mark bit 0x1, notify listeners of property 2, then request a
        // rebind. The views themselves change later in executeBindings, not in this call.
        this.mCertificate = Certificate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so the initial -1 or any bit already set is replaced; 0x2
            // alone is enough to pass the 0x3 checks in executeBindings.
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
        // Taking and zeroing the flags in one locked step means a setCertificate arriving during
        // this pass sets fresh bits and requests another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String certificatePublicKeyAlgo = null;
        String certificateSignAlgo = null;
        String formatSignAlgo = null;
        String certificateIssuerDN = null;
        String certificateSerial = null;
        String certificateVersion = null;
        int certificatePublicKeyBits = 0;
        String certificatePublicKeyE = null;
        String certificatePublicKeyN = null;
        String certificateHash = null;
        String certificateType = null;
        String certificateSubjectDN = null;
        String certificateBeforeDate = null;
        Date certificateBefore = null;
        String certificateAfterDate = null;
        int certificateAfterVisible = 0;
        Date certificateAfter = null;
        int allNull = 0;
        int certificateDateVisibility = 0;
        // Read once into a local, so every row in this pass comes from the same certificate even
        // if setCertificate runs meanwhile.
        CertificateInfo certificate = this.mCertificate;

        // Either bit triggers a full refresh of all fields; there is no per-row dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            if (certificate != null) {
                // read Certificate.publicKeyAlgo
                certificatePublicKeyAlgo = certificate.getPublicKeyAlgo();
                // read Certificate.signAlgo
                certificateSignAlgo = certificate.getSignAlgo();
                // read Certificate.formatSignAlgo
                formatSignAlgo = certificate.getFormatSignAlgo();
                // read Certificate.issuerDN
                certificateIssuerDN = certificate.getIssuerDN();
                // read Certificate.before
                certificateBefore = certificate.getBefore();
                // read Certificate.hash
                certificateHash = certificate.getHash();
                // read Certificate.publicKeyBits
                certificatePublicKeyBits = certificate.getPublicKeyBits();
                // read Certificate.publicKeyE
                certificatePublicKeyE = certificate.getPublicKeyE();
                // read Certificate.publicKeyN
                certificatePublicKeyN = certificate.getPublicKeyN();
                // read Certificate.version
                certificateVersion = certificate.getVersion();
                // read Certificate.serial
                certificateSerial = certificate.getSerial();
                // read Certificate.type
                certificateType = certificate.getType();
                // read Certificate.subjectDN
                certificateSubjectDN = certificate.getSubjectDN();
                // read Certificate.after
                certificateAfter = certificate.getAfter();
            }

            // allNull is 1 only when there is no certificate, and it drives both visibility values
            // below.
            allNull = ((certificate) == (null)) ? (0x1) : (0x0);
            if((dirtyFlags & 0x3L) != 0) {
                if(allNull != 0) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // read (Certificate.before.getTime())
                long certificateBeforeTime = (certificateBefore != null) ? certificateBefore.getTime() : 0L;

                // read (Certificate.after.getTime())
                long certificateAfterTime = (certificateAfter != null) ? certificateAfter.getTime() : 0L;

            // read (Certificate == null) ? (View.VISIBLE) : (View.GONE)
            certificateAfterVisible = (allNull != 0) ? (View.VISIBLE) : (View.GONE);
            // read (Certificate == null) ? (View.GONE) : (View.VISIBLE)
            certificateDateVisibility = (allNull != 0) ? (View.GONE) : (View.VISIBLE);

                // With no certificate or a null date, the time is 0L and is still formatted; the
                // text is not seen, since the rows are GONE in the no-certificate case. The flags
                // give a numeric date plus time, formatted for the root view's context.
                certificateBeforeDate = DateUtils.formatDateTime(getRoot().getContext(), certificateBeforeTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);

                certificateAfterDate = DateUtils.formatDateTime(getRoot().getContext(), certificateAfterTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);

        }
        // Uses the same mask as above, so views are touched only when some bit was set; a pass
        // with flags 0 leaves them as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null certificate gives allNull 1, so every row gets View.GONE and the
            // text view View.VISIBLE; a non-null certificate gives the reverse.
            this.itemFirst.setVisibility(certificateDateVisibility);
            this.itemFirst.setValueText(formatSignAlgo);
            this.itemSecond.setVisibility(certificateDateVisibility);
            this.itemSecond.setValueText(certificateVersion);
            this.itemThird.setVisibility(certificateDateVisibility);
            this.itemThird.setValueText(certificateHash);
            this.itemFourth.setVisibility(certificateDateVisibility);
            this.itemFourth.setValueText(certificateBeforeDate);
            this.itemFifth.setVisibility(certificateDateVisibility);
            this.itemFifth.setValueText(certificatePublicKeyAlgo);
            this.itemSixth.setVisibility(certificateDateVisibility);
            this.itemSixth.setValueText(certificatePublicKeyE);
            this.itemSeventh.setVisibility(certificateDateVisibility);
            this.itemSeventh.setValueText(certificatePublicKeyN);
            this.itemEighth.setVisibility(certificateDateVisibility);
            this.itemEighth.setValueText(certificateType);
            this.itemNinth.setVisibility(certificateDateVisibility);
            // The key size goes in as an int, while every other row receives a String.
            this.itemNinth.setValueText(certificatePublicKeyBits);
            this.itemTenth.setVisibility(certificateDateVisibility);
            this.itemTenth.setValueText(certificateSerial);
            this.itemEleventh.setVisibility(certificateDateVisibility);
            this.itemEleventh.setValueText(certificateAfterDate);
            this.itemTwelfth.setVisibility(certificateDateVisibility);
            this.itemTwelfth.setValueText(certificateIssuerDN);
            this.itemThirteenth.setVisibility(certificateDateVisibility);
            this.itemThirteenth.setValueText(certificateSignAlgo);
            this.itemFourteenth.setVisibility(certificateDateVisibility);
            this.itemFourteenth.setValueText(certificateSubjectDN);

            // The lone text view always takes the opposite visibility to the rows.
            this.valueText.setVisibility(certificateAfterVisible);
        }
    }
}
