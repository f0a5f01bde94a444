// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.RadarDataSet (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    boolean drawFilled;
    int fillAlpha = 85;
    float lineWidth = 2.5f;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /** Highlights belong to touch, which the stand-in does not follow. */
    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
