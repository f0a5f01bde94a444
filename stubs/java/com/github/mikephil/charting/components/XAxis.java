// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.components.XAxis (library not served here); written from the app's calls.
package com.github.mikephil.charting.components;

/** The axis of the entries' x (for a horizontal bar chart: the bars' labels). */
public class XAxis extends AxisBase {
    XAxisPosition position = XAxisPosition.BOTTOM;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
