// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.interfaces.datasets.IRadarDataSet (library not served here); written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
}
