// Stand-in for MPAndroidChart 3's com.github.mikephil.charting.charts.Chart (library not served here); written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A plain chart view: it keeps the data, axes, legend, description and marker it is given and
 * draws the data plainly (subclasses), with the legend along the bottom.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<?>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private T data;
    private MarkerView marker;
    private boolean touchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Draws the data into the given area (the view minus the legend). */
    protected abstract void drawData(Canvas canvas, T data, float left, float top, float right, float bottom);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, whereas MPAndroidChart paints its no-data text.
        if (data == null) {
            return;
        }
        float bottom = getHeight() - getPaddingBottom();
        if (legend.isEnabled()) {
            bottom -= drawLegend(canvas, bottom);
        }
        // The description is never drawn, while MPAndroidChart draws it in a corner unless it is
        // disabled.
        drawData(canvas, data, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), bottom);
    }

    /** Draws the legend above the given bottom edge and returns its height. */
    private float drawLegend(Canvas canvas, float bottom) {
        float form = legend.getFormSize() * density;
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTypeface(legend.getTypeface());
        float width = 0;
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                width += form + 4 * density + paint.measureText(set.getLabel()) + legend.getXEntrySpace() * density;
            }
        }
        if (width == 0) {
            return 0;
        }
        float height = Math.max(form, paint.getTextSize()) + 8 * density;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - width) / 2 : getPaddingLeft();
        float mid = bottom - height / 2;
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, mid - form / 2, x + form, mid + form / 2, paint);
            x += form + 4 * density;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, mid + paint.getTextSize() / 3, paint);
            x += paint.measureText(set.getLabel()) + legend.getXEntrySpace() * density;
        }
        return height;
    }

    protected static String number(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(Math.round(value * 10) / 10f);
    }
}
