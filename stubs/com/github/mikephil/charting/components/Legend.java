/*
 * Stand-in for MPAndroidChart (not the library): the chart's legend. The stand-in draws none.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
