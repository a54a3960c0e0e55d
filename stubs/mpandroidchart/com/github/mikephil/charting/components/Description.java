/*
 * Stand-in for the unserved MPAndroidChart library: the chart's description text (switched off
 * by every chart here).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
