// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.formatter.IAxisValueFormatter (library not served here); written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
