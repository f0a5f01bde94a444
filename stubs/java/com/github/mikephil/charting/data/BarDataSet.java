// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.BarDataSet (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** The stand-in draws no icons. */
    public void setDrawIcons(boolean enabled) {
    }
}
