// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.BarEntry (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

/** A bar: its index x and its value y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
