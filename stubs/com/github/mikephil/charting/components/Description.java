/*
 * Stand-in for MPAndroidChart (not the library): the chart's description. The stand-in has no
 * description text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
