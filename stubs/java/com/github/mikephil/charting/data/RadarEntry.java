// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.RadarEntry (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

/** A value on one spoke of a radar chart (the spoke is its place in the data set). */
public class RadarEntry extends Entry {
    private final Object data;

    public RadarEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }

    public Object getData() {
        return data;
    }
}
