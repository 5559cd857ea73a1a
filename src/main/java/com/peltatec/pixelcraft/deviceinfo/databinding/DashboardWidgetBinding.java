/*
 * Holds final references to the root and five children of the dashboard_medium_widget_light
 * layout. inflate creates the view tree and hands it to bind. bind checks each child by id and
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class DashboardWidgetBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so any other root type fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout logoCard;
    @NonNull
    public final ImageView phoneLogo;
    @NonNull
    public final TextView phoneName;
    @NonNull
    public final ImageView ramStatus;
    @NonNull
    public final ImageView storageStatus;

    private DashboardWidgetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout logoCard,
            @NonNull ImageView phoneLogo, @NonNull TextView phoneName,
            @NonNull ImageView ramStatus, @NonNull ImageView storageStatus) {
        this.rootView = rootView;
        this.logoCard = logoCard;
        this.phoneLogo = phoneLogo;
        this.phoneName = phoneName;
        this.ramStatus = ramStatus;
        this.storageStatus = storageStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_medium_widget_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardWidgetBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the exception reports the first view not found.
        int id;
        // A missing required view leaves this block and its id is reported below.
        missingId: {
            // Checks run in the order logo_card, phone_logo, phone_name, ram_status,
            // storage_status; if only ram_status is absent, the message names ram_status.
            id = R.id.logo_card;
            RelativeLayout logoCard = ViewBindings.findChildViewById(rootView, id);
            if (logoCard == null) {
                break missingId;
            }
            id = R.id.phone_logo;
            ImageView phoneLogo = ViewBindings.findChildViewById(rootView, id);
            if (phoneLogo == null) {
                break missingId;
            }
            id = R.id.phone_name;
            TextView phoneName = ViewBindings.findChildViewById(rootView, id);
            if (phoneName == null) {
                break missingId;
            }
            id = R.id.ram_status;
            ImageView ramStatus = ViewBindings.findChildViewById(rootView, id);
            if (ramStatus == null) {
                break missingId;
            }
            id = R.id.storage_status;
            ImageView storageStatus = ViewBindings.findChildViewById(rootView, id);
            if (storageStatus == null) {
                break missingId;
            }

            return new DashboardWidgetBinding((LinearLayout) rootView, logoCard, phoneLogo,
                    phoneName, ramStatus, storageStatus);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
