/*
 * Stand-in for the unserved MPAndroidChart library: the chart's legend (switched off by every
 * chart here).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
