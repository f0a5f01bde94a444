// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.interfaces.datasets.IDataSet (library not served here); written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A labelled, coloured list of entries. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();
}
