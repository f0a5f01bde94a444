// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.charts.RadarChart (library not served here); written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/** A web with one spoke per entry, labelled by the x axis, and one polygon per data set. */
public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    /**
     * Stored only: this chart never turns by touch, which MPAndroidChart allows.
     */
    private boolean rotationEnabled = true;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    @Override
    protected void drawData(Canvas canvas, RadarData data, float left, float top, float right, float bottom) {
        int spokes = 0;
        for (IRadarDataSet set : data.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        if (spokes < 3) {
            return;
        }
        XAxis xAxis = getXAxis();
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTypeface(xAxis.getTypeface());
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2 - paint.getTextSize() * 2;
        float max = yAxis.getAxisMaximum(data.getYMax());
        max = max > 0 ? max : 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        for (int r = 1; r <= rings; r++) {
            paint.setColor(webColorInner);
            canvas.drawPath(polygon(cx, cy, radius * r / rings, spokes, null, 0), paint);
        }
        paint.setColor(webColor);
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, px(cx, radius, i, spokes), py(cy, radius, i, spokes), paint);
        }
        for (IRadarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            // Every set is stroked as an outline one density unit wide; the set's drawFilled,
            // fillAlpha and lineWidth are not applied, unlike MPAndroidChart, which fills and
            // sizes the line from them.
            canvas.drawPath(polygon(cx, cy, radius, spokes, set, max), paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = radius + paint.getTextSize();
            for (int i = 0; i < spokes; i++) {
                canvas.drawText(xAxis.getFormattedLabel(i), px(cx, labelRadius, i, spokes),
                        py(cy, labelRadius, i, spokes) + paint.getTextSize() / 3, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** The polygon through the set's values, or the full-radius web ring when set is null. */
    private Path polygon(float cx, float cy, float radius, int spokes, IRadarDataSet set, float max) {
        Path path = new Path();
        for (int i = 0; i < spokes; i++) {
            float r = radius;
            if (set != null) {
                r = i < set.getEntryCount() ? radius * Math.max(0, set.getEntryForIndex(i).getY()) / max : 0;
            }
            if (i == 0) {
                path.moveTo(px(cx, r, i, spokes), py(cy, r, i, spokes));
            } else {
                path.lineTo(px(cx, r, i, spokes), py(cy, r, i, spokes));
            }
        }
        path.close();
        return path;
    }

    private static float px(float cx, float r, int i, int n) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / n);
    }

    private static float py(float cy, float r, int i, int n) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / n);
    }
}
