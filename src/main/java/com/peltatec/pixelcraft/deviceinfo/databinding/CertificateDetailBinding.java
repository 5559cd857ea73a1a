/*
 * Holds references to the fourteen DetailItemView rows of the certificate detail layout, plus a
 * bindable CertificateInfo. Static factories either inflate that layout or attach to a view that
 * is already inflated. Every factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, then casts the result to this type.
 * setCertificate has no body here. getCertificate only returns mCertificate, so it reflects
 * whatever a subclass's setCertificate stores there.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.CertificateInfo;
import com.pritalia.peltatec.devinfo.widget.DetailItemView;
import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Abstract because setCertificate has no body, so every instance the factories return is a
 * subclass, which is what their casts rely on.
 */
public abstract class CertificateDetailBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final DetailItemView itemEighth;
    @androidx.annotation.NonNull
    public final DetailItemView itemEleventh;
    @androidx.annotation.NonNull
    public final DetailItemView itemFifth;
    @androidx.annotation.NonNull
    public final DetailItemView itemFirst;
    @androidx.annotation.NonNull
    public final DetailItemView itemFourteenth;
    @androidx.annotation.NonNull
    public final DetailItemView itemFourth;
    @androidx.annotation.NonNull
    public final DetailItemView itemNinth;
    @androidx.annotation.NonNull
    public final DetailItemView itemSecond;
    @androidx.annotation.NonNull
    public final DetailItemView itemSeventh;
    @androidx.annotation.NonNull
    public final DetailItemView itemSixth;
    @androidx.annotation.NonNull
    public final DetailItemView itemTenth;
    @androidx.annotation.NonNull
    public final DetailItemView itemThird;
    @androidx.annotation.NonNull
    public final DetailItemView itemThirteenth;
    @androidx.annotation.NonNull
    public final DetailItemView itemTwelfth;
    // variables
    @Bindable  protected CertificateInfo mCertificate;

    /**
     * Receives views the caller has already located and stores them unchanged. _localFieldCount
     * goes to ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected CertificateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemEighth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemEleventh
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemFifth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemFirst
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemFourteenth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemFourth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemNinth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemSecond
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemSeventh
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemSixth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemTenth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemThird
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemThirteenth
            , com.pritalia.peltatec.devinfo.widget.DetailItemView itemTwelfth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEighth = itemEighth;
        this.itemEleventh = itemEleventh;
        this.itemFifth = itemFifth;
        this.itemFirst = itemFirst;
        this.itemFourteenth = itemFourteenth;
        this.itemFourth = itemFourth;
        this.itemNinth = itemNinth;
        this.itemSecond = itemSecond;
        this.itemSeventh = itemSeventh;
        this.itemSixth = itemSixth;
        this.itemTenth = itemTenth;
        this.itemThird = itemThird;
        this.itemThirteenth = itemThirteenth;
        this.itemTwelfth = itemTwelfth;
    }
    /**
     * Accepts null. getCertificate returns mCertificate as it stands, which is null until a value
     * is stored there.
     */
    public abstract void setCertificate(@androidx.annotation.Nullable CertificateInfo certificate);
    @androidx.annotation.Nullable
    public CertificateInfo getCertificate() {
        return mCertificate;
    }
    @androidx.annotation.NonNull
    public static CertificateDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component DataBindingUtil currently
        // holds. attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CertificateDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup root,
                                                    boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the library maps fragment_app_detail_certificate to a subclass of
        // this type. Pointing this at another layout would fail with ClassCastException.
        return (CertificateDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_certificate,
                root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static CertificateDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached. The caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CertificateDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable Object component) {
        // Passes a null root and false for attaching, matching the single-inflater overload.
        return (CertificateDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_certificate,
                null, false, component);
    }
    @Deprecated
    public static CertificateDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds to a view already inflated from fragment_app_detail_certificate instead of
        // inflating a new tree. A view from any other layout makes the cast fail.
        return (CertificateDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_detail_certificate);
    }
    public static CertificateDetailBinding bind(@androidx.annotation.NonNull View view) {
        // Same as the deprecated overload, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
