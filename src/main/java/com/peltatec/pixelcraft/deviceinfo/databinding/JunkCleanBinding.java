/*
 * Binds the activity_junkclean2 layout: a ConstraintLayout root holding an app bar, scan controls,
 * a circle view, path texts and a RecyclerView grid. bind looks up every child by id. Eleven
 * children are required and make it throw a NullPointerException naming the first one missing.
 * Seven are optional and are stored as null when absent. When the ad container is present, it is
 * wrapped in its own NativeAdBinding, so callers reach its views through adContainer.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritalia.peltatec.devinfo.widget.CustomCircleView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class JunkCleanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Null when the inflated tree has no ad_container view; otherwise a NativeAdBinding built from
     * that view.
     */
    @Nullable
    public final NativeAdBinding adContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayoutCompat bottomPath;
    @Nullable
    public final LinearLayoutCompat folder;
    @NonNull
    public final RecyclerView grid;
    @Nullable
    public final AppCompatAutoCompleteTextView junkFileSize;
    @Nullable
    public final MaterialCardView nativeAdCard;
    @NonNull
    public final MaterialButton oneShot;
    @NonNull
    public final AppCompatTextView rootPath;
    @Nullable
    public final AppCompatTextView scanActionLabel;
    @Nullable
    public final AppCompatTextView scanFileSize;
    @NonNull
    public final AppCompatTextView scanPath;
    @NonNull
    public final AppCompatTextView scanning;
    @Nullable
    public final AppCompatAutoCompleteTextView scanningLabel;
    @NonNull
    public final CustomCircleView scanningView;
    @NonNull
    public final MaterialButton startScan;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ConstraintLayout top;

    private JunkCleanBinding(@NonNull ConstraintLayout rootView, @Nullable NativeAdBinding adContainer,
            @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat bottomPath,
            @Nullable LinearLayoutCompat folder, @NonNull RecyclerView grid,
            @Nullable AppCompatAutoCompleteTextView junkFileSize,
            @Nullable MaterialCardView nativeAdCard, @NonNull MaterialButton oneShot,
            @NonNull AppCompatTextView rootPath, @Nullable AppCompatTextView scanActionLabel,
            @Nullable AppCompatTextView scanFileSize, @NonNull AppCompatTextView scanPath,
            @NonNull AppCompatTextView scanning, @Nullable AppCompatAutoCompleteTextView scanningLabel,
            @NonNull CustomCircleView scanningView, @NonNull MaterialButton startScan,
            @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout top) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.bottomPath = bottomPath;
        this.folder = folder;
        this.grid = grid;
        this.junkFileSize = junkFileSize;
        this.nativeAdCard = nativeAdCard;
        this.oneShot = oneShot;
        this.rootPath = rootPath;
        this.scanActionLabel = scanActionLabel;
        this.scanFileSize = scanFileSize;
        this.scanPath = scanPath;
        this.scanning = scanning;
        this.scanningLabel = scanningLabel;
        this.scanningView = scanningView;
        this.startScan = startScan;
        this.toolbar = toolbar;
        this.top = top;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; attachToParent true then adds the root to parent, which must
        // not be null.
        View root = inflater.inflate(R.layout.activity_junkclean2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static JunkCleanBinding bind(@NonNull View rootView) {
        // Holds the last id looked up. Optional lookups also overwrite it, but they never break,
        // so on a break it always names a required view.
        int id;
        // A missing required view leaves this block and its id is reported below.
        missingId: {
            View adContainer;
            id = R.id.ad_container;
            adContainer = ViewBindings.findChildViewById(rootView, id);
            NativeAdBinding adContainerBinding;
            // A present ad container is bound at once through NativeAdBinding.bind; an absent one
            // leaves adContainerBinding null instead of aborting.
            if (adContainer != null) {
                adContainerBinding = NativeAdBinding.bind(adContainer);
            } else {
                adContainerBinding = null;
            }
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.bottom_path;
            LinearLayoutCompat bottomPath = ViewBindings.findChildViewById(rootView, id);
            if (bottomPath == null) {
                break missingId;
            }
            // folder is optional: there is no null check, so a missing folder does not stop the
            // bind.
            id = R.id.folder;
            LinearLayoutCompat folder = ViewBindings.findChildViewById(rootView, id);
            id = R.id.grid;
            RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }
            id = R.id.junk_file_size;
            AppCompatAutoCompleteTextView junkFileSize = ViewBindings.findChildViewById(rootView, id);
            // The junk_file_size lookup above and this native_ad_card lookup are optional as well.
            id = R.id.native_ad_card;
            MaterialCardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
            id = R.id.one_shot;
            MaterialButton oneShot = ViewBindings.findChildViewById(rootView, id);
            if (oneShot == null) {
                break missingId;
            }
            id = R.id.root_path;
            AppCompatTextView rootPath = ViewBindings.findChildViewById(rootView, id);
            if (rootPath == null) {
                break missingId;
            }
            // Example: if scan_action_label and scan_file_size are missing but scan_path exists,
            // both fields become null and binding continues; if scan_path is missing, the break
            // names scan_path.
            id = R.id.scan_action_label;
            AppCompatTextView scanActionLabel = ViewBindings.findChildViewById(rootView, id);
            id = R.id.scan_file_size;
            AppCompatTextView scanFileSize = ViewBindings.findChildViewById(rootView, id);
            id = R.id.scan_path;
            AppCompatTextView scanPath = ViewBindings.findChildViewById(rootView, id);
            if (scanPath == null) {
                break missingId;
            }
            id = R.id.scanning;
            AppCompatTextView scanning = ViewBindings.findChildViewById(rootView, id);
            if (scanning == null) {
                break missingId;
            }
            // scanning_label is optional; scanning_view right after it is required.
            id = R.id.scanning_label;
            AppCompatAutoCompleteTextView scanningLabel = ViewBindings.findChildViewById(rootView, id);
            id = R.id.scanning_view;
            CustomCircleView scanningView = ViewBindings.findChildViewById(rootView, id);
            if (scanningView == null) {
                break missingId;
            }
            id = R.id.start_scan;
            MaterialButton startScan = ViewBindings.findChildViewById(rootView, id);
            if (startScan == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // top is the last required check; reaching the return means all eleven required views
            // were found.
            id = R.id.top;
            ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            return new JunkCleanBinding((ConstraintLayout) rootView, adContainerBinding, appBar,
                    bottomPath, folder, grid, junkFileSize, nativeAdCard, oneShot, rootPath,
                    scanActionLabel, scanFileSize, scanPath, scanning, scanningLabel, scanningView,
                    startScan, toolbar, top);
        }
        // Only reached by a break, so id is the first missing required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
