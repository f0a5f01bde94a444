// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.ChartData (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and how their values are written. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    float valueTextSize = 10f;
    Typeface valueTypeface;
    int valueTextColor = Color.BLACK;
    boolean drawValues = true;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** The largest value of all sets (0 when empty). */
    public float getYMax() {
        float max = 0;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max;
    }
}
