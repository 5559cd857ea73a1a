/*
 * Wraps one inflated cache-file row (layout item_app_cache) in final references to its root and
 * eight children. inflate builds the view tree and passes it to bind, which looks up each child by
 * id in a fixed order. bind builds the binding only when all eight are found; otherwise it throws
 * a NullPointerException naming the first id that was missing. The binding keeps no state beyond
 * these references.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

public final class AppCacheItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the RelativeLayout that bind casts to.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final AppCompatTextView fileDate;
    @NonNull
    public final AppCompatImageView fileDetail;
    @NonNull
    public final AppCompatImageView fileIcon;
    @NonNull
    public final LinearLayout fileInfo;
    @NonNull
    public final AppCompatTextView fileName;
    @NonNull
    public final AppCompatTextView path;
    @NonNull
    public final AppCompatTextView size;

    /**
     * Only bind calls this, after every view has been checked non-null.
     */
    private AppCacheItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull AppCompatTextView fileDate, @NonNull AppCompatImageView fileDetail,
            @NonNull AppCompatImageView fileIcon, @NonNull LinearLayout fileInfo,
            @NonNull AppCompatTextView fileName, @NonNull AppCompatTextView path,
            @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.fileDate = fileDate;
        this.fileDetail = fileDetail;
        this.fileIcon = fileIcon;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.path = path;
        this.size = size;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout params are not resolved against any container.
     */
    @NonNull
    public static AppCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCacheItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so the returned root is
        // always the row itself; attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_app_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast in the return fails with ClassCastException.
     */
    @NonNull
    public static AppCacheItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // A missing required view leaves this block and its id is reported below.
        missingId: {
            // Example: if cb and file_date are found but file_detail is not, id stays
            // R.id.file_detail and the error names that resource.
            id = R.id.cb;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.file_date;
            AppCompatTextView fileDate = ViewBindings.findChildViewById(rootView, id);
            if (fileDate == null) {
                break missingId;
            }
            id = R.id.file_detail;
            AppCompatImageView fileDetail = ViewBindings.findChildViewById(rootView, id);
            if (fileDetail == null) {
                break missingId;
            }
            id = R.id.file_icon;
            AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }
            id = R.id.file_info;
            LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, id);
            if (fileInfo == null) {
                break missingId;
            }
            id = R.id.file_name;
            AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }
            id = R.id.path;
            AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }
            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            return new AppCacheItemBinding((RelativeLayout) rootView, checkBox, fileDate,
                    fileDetail, fileIcon, fileInfo, fileName, path, size);
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
