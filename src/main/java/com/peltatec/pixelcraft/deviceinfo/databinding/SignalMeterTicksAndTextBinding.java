/*
 * Binds signal_meter_ticks_and_text, a LinearLayout holding a center line and a center text,
 * flanked by a left and a right group that each have two texts and four line views. bind looks up
 * all fourteen children by id, then passes them with the root to the private constructor. The two
 * inflate methods only create the tree and defer to bind. The root is kept in two fields, both
 * filled from the same reference in bind.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltatec.pixelcraft.deviceinfo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the signal_meter_ticks_and_text.xml layout file.
 */
public final class SignalMeterTicksAndTextBinding implements ViewBinding {

    /**
     * Returned by getRoot. It holds the same object as rootLayoutAlias, because bind passes one
     * cast root for both constructor arguments.
     */
    @NonNull private final LinearLayout rootLayout;

    // ID           : root layout
    @NonNull public final LinearLayout rootLayoutAlias;

    // Refers Field : @id/sky_legend_cn0_center_line [View]
    @NonNull public final View centerLine;
    // Refers Field : @id/sky_legend_cn0_center_text [View]
    @NonNull public final TextView centerText;
    // Refers Field : @id/sky_legend_cn0_left_text [View]
    @NonNull public final TextView leftText;
    // Refers Field : @id/sky_legend_cn0_left_center_text [View]
    @NonNull public final TextView leftCenterText;
    // Refers Field : @id/sky_legend_cn0_left_line1 [View]
    @NonNull public final View leftLine1;
    // Refers Field : @id/sky_legend_cn0_left_line2 [View]
    @NonNull public final View leftLine2;
    // Refers Field : @id/sky_legend_cn0_left_line3 [View]
    @NonNull public final View leftLine3;
    // Refers Field : @id/sky_legend_cn0_left_line4 [View]
    @NonNull public final View leftLine4;
    // Refers Field : @id/sky_legend_cn0_right_text [View]
    @NonNull public final TextView rightText;
    // Refers Field : @id/sky_legend_cn0_right_center_text [View]
    @NonNull public final TextView rightCenterText;
    // Refers Field : @id/sky_legend_cn0_right_line1 [View]
    @NonNull public final View rightLine1;
    // Refers Field : @id/sky_legend_cn0_right_line2 [View]
    @NonNull public final View rightLine2;
    // Refers Field : @id/sky_legend_cn0_right_line3 [View]
    @NonNull public final View rightLine3;
    // Refers Field : @id/sky_legend_cn0_right_line4 [View]
    @NonNull public final View rightLine4;

    /**
     * Parameters follow the alphabetical order of their ids, not the order the fields are declared
     * in. The left and right outer texts come after their line views. bind must pass arguments in
     * exactly this order. Many parameters share the type View or TextView, so a swapped pair would
     * still compile and silently bind the wrong views.
     */
    private SignalMeterTicksAndTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull View sky_legend_cn0_center_line,
            @NonNull TextView sky_legend_cn0_center_text,
            @NonNull TextView sky_legend_cn0_left_center_text,
            @NonNull View sky_legend_cn0_left_line1,
            @NonNull View sky_legend_cn0_left_line2,
            @NonNull View sky_legend_cn0_left_line3,
            @NonNull View sky_legend_cn0_left_line4,
            @NonNull TextView sky_legend_cn0_left_text,
            @NonNull TextView sky_legend_cn0_right_center_text,
            @NonNull View sky_legend_cn0_right_line1,
            @NonNull View sky_legend_cn0_right_line2,
            @NonNull View sky_legend_cn0_right_line3,
            @NonNull View sky_legend_cn0_right_line4,
            @NonNull TextView sky_legend_cn0_right_text,
            @NonNull LinearLayout rootLayoutAlias) {
        this.rootLayout = rootView;
        this.centerLine = sky_legend_cn0_center_line;
        this.centerText = sky_legend_cn0_center_text;
        this.leftCenterText = sky_legend_cn0_left_center_text;
        this.leftLine1 = sky_legend_cn0_left_line1;
        this.leftLine2 = sky_legend_cn0_left_line2;
        this.leftLine3 = sky_legend_cn0_left_line3;
        this.leftLine4 = sky_legend_cn0_left_line4;
        this.leftText = sky_legend_cn0_left_text;
        this.rightCenterText = sky_legend_cn0_right_center_text;
        this.rightLine1 = sky_legend_cn0_right_line1;
        this.rightLine2 = sky_legend_cn0_right_line2;
        this.rightLine3 = sky_legend_cn0_right_line3;
        this.rightLine4 = sky_legend_cn0_right_line4;
        this.rightText = sky_legend_cn0_right_text;
        this.rootLayoutAlias = rootLayoutAlias;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SignalMeterTicksAndTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach; the root is added to parent afterwards only when
     * attachToParent is true, and parent must then be non-null. Passing parent still lets the
     * inflater build the root's layout params.
     */
    @NonNull
    public static SignalMeterTicksAndTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.signal_meter_ticks_and_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignalMeterTicksAndTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the fourteen lookups, so a break leaves it naming the missing
        // view. The lookups follow the constructor's parameter order and stop at the first miss.
        missingId: {
            id = R.id.sky_legend_cn0_center_line;
            // Line views are kept as plain View, so no cast is made and any view type with this id
            // is accepted. The text lookups below cast, so those ids must belong to TextViews or a
            // ClassCastException is thrown.
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_center_text;
            TextView centerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }
            // left_center_text is searched before the four left lines and left_text, matching the
            // order the constructor takes them.
            id = R.id.sky_legend_cn0_left_center_text;
            TextView leftCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftCenterText == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_left_line1;
            View leftLine1 = ViewBindings.findChildViewById(rootView, id);
            if (leftLine1 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_left_line2;
            View leftLine2 = ViewBindings.findChildViewById(rootView, id);
            if (leftLine2 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_left_line3;
            View leftLine3 = ViewBindings.findChildViewById(rootView, id);
            if (leftLine3 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_left_line4;
            View leftLine4 = ViewBindings.findChildViewById(rootView, id);
            if (leftLine4 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_left_text;
            TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_center_text;
            TextView rightCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightCenterText == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_line1;
            View rightLine1 = ViewBindings.findChildViewById(rootView, id);
            if (rightLine1 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_line2;
            View rightLine2 = ViewBindings.findChildViewById(rootView, id);
            if (rightLine2 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_line3;
            View rightLine3 = ViewBindings.findChildViewById(rootView, id);
            if (rightLine3 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_line4;
            View rightLine4 = ViewBindings.findChildViewById(rootView, id);
            if (rightLine4 == null) {
                break missingId;
            }
            id = R.id.sky_legend_cn0_right_text;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            // The cast runs only after all fourteen children are found. A root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error. The
            // same reference becomes both the first and the last constructor argument.
            LinearLayout rootLayoutAlias = (LinearLayout) rootView;
            return new SignalMeterTicksAndTextBinding(rootLayoutAlias, centerLine, centerText, leftCenterText,
                    leftLine1, leftLine2, leftLine3, leftLine4, leftText, rightCenterText, rightLine1,
                    rightLine2, rightLine3, rightLine4, rightText, rootLayoutAlias);
        }
        // Reached only by break. For example, if every left view is found but
        // sky_legend_cn0_right_center_text is absent, id holds that id and the message ends with
        // its resource name; the remaining right views are never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
