// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.components.ComponentBase (library not served here); written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What every part of a chart has: on/off, text size, face and colour, offsets. */
public abstract class ComponentBase {
    boolean enabled = true;
    float textSize = 10f;
    Typeface typeface;
    int textColor = Color.BLACK;
    float xOffset;
    float yOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public void setYOffset(float offset) {
        this.yOffset = offset;
    }
}
