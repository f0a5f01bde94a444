// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.interfaces.datasets.IBarDataSet (library not served here); written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
