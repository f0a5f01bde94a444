// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.charts.HorizontalBarChart (library not served here); written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars running right from a column of labels; entry x = 0 is the lowest row. */
public class HorizontalBarChart extends Chart<BarData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, float left, float top, float right, float bottom) {
        int rows = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                rows = Math.max(rows, (int) set.getEntryForIndex(i).getX() + 1);
            }
        }
        if (rows == 0) {
            return;
        }
        XAxis xAxis = getXAxis();
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTypeface(xAxis.getTypeface());
        float labelWidth = 0;
        if (labels) {
            for (int x = 0; x < rows; x++) {
                labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(x)));
            }
            labelWidth += 6 * density;
        }
        float valueRoom = data.isDrawValuesEnabled() ? 40 * density : 0;
        float plotLeft = left + labelWidth;
        float plotWidth = Math.max(1, right - plotLeft - valueRoom);
        float max = Math.max(axisLeft.getAxisMaximum(0), axisRight.getAxisMaximum(data.getYMax()));
        float min = axisRight.getAxisMinimum();
        float range = max > min ? max - min : 1;
        float rowHeight = (bottom - top) / rows;
        if (labels) {
            paint.setColor(xAxis.getTextColor());
            paint.setStyle(Paint.Style.FILL);
            for (int x = 0; x < rows; x++) {
                float mid = bottom - (x + 0.5f) * rowHeight;
                canvas.drawText(xAxis.getFormattedLabel(x), left, mid + paint.getTextSize() / 3, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            canvas.drawLine(plotLeft, top, plotLeft, bottom, paint);
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float mid = bottom - (e.getX() + 0.5f) * rowHeight;
                float half = data.getBarWidth() * rowHeight / 2;
                // Values below the axis minimum are clamped to it, so a negative value gives a
                // zero-length bar, whereas MPAndroidChart draws negative bars leftward.
                float end = plotLeft + plotWidth * (Math.max(min, e.getY()) - min) / range;
                paint.setColor(set.getColor());
                canvas.drawRect(plotLeft, mid - half, end, mid + half, paint);
                if (data.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(data.getValueTextSize() * density);
                    paint.setTypeface(data.getValueTypeface());
                    canvas.drawText(number(e.getY()), end + 4 * density, mid + paint.getTextSize() / 3, paint);
                }
            }
        }
    }
}
