/*
 * Collects nine custom attribute resource ids into one shared constant array. They cover bubble,
 * rule, horizontal and limit colors, radii and widths.
 */
package com.pritalia.peltatec.devinfo.widget;

import com.peltatec.pixelcraft.deviceinfo.R;

public class CircleAttrs {
    //xml中的属性值
    public static final int[] ATTRS = new int[]{
            R.attr.bubbleColor,
            R.attr.bubbleRadius,
            R.attr.bubbleRuleColor,
            R.attr.bubbleRuleRadius,
            R.attr.bubbleRuleWidth,
            R.attr.horizontalColor,
            R.attr.limitCircleWidth,
            R.attr.limitColor,
            R.attr.limitRadius
    };
}
