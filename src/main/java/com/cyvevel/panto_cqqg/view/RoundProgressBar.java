/*
 * Draws a progress ring with text inside. setProgress and setnumber only store a value and
 * invalidate. onDraw then paints everything into the square formed by the smaller side: a grey
 * full ring, a primary-coloured arc clockwise from the top for progress, the percentage, and the
 * count line below it.
 */
package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvevel.panto_cqqg.R;

/**
 * Round progress ring of a score band: the ring is filled to progress (0-100) and shows the
 * percentage in the middle and the number of students, "(n人)", under it.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    /**
     * Starts as "0" so the count line reads "(0人)" before setnumber is called.
     */
    private String number = "0";

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 is drawn as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setnumber(String number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square is anchored at the top-left corner. For a 240x200 view, size is 200 and the
        // stroke is about 16.7px.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // The oval is inset by a full stroke width, so the wide stroke, which is centred on the
        // oval's edge, stays inside the view.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.bg_default_gray));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // -90° starts the arc at twelve o'clock; progress 25 gives a sweep of 90°, ending at three
        // o'clock.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        // The y given is the text's baseline, so the percentage sits just above the centre, and
        // the count line is drawn size/5 lower.
        canvas.drawText(progress + "%", size / 2, size / 2, paint);
        paint.setColor(getResources().getColor(R.color.text_color_dark_gray));
        paint.setTextSize(size / 7);
        canvas.drawText("(" + number + "人)", size / 2, size / 2 + size / 5, paint);
    }
}
