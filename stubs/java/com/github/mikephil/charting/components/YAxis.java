// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.components.YAxis (library not served here); written from the app's calls.
package com.github.mikephil.charting.components;

/** An axis of the values. */
public class YAxis extends AxisBase {
}
