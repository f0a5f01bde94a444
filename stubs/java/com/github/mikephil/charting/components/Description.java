// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.components.Description (library not served here); written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's description text (none is drawn by the stand-in). */
public class Description extends ComponentBase {
}
