// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.data.Entry (library not served here); written from the app's calls.
package com.github.mikephil.charting.data;

/** One value (y) at a position (x). */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
