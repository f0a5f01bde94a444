/*
 * Vertical index bar with one equal-height cell per entry. setNavigationString replaces the
 * entries and redraws. onTouchEvent turns the finger's y into a cell index and stores it in
 * chosen. onDraw reads chosen to colour that entry, so both methods work through that one field.
 * The optional TextView and listener are told only when the finger enters a new cell. Lifting or
 * cancelling clears the highlight and hides the TextView.
 */
package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母导航条: draws its entries from top to bottom; touching or sliding over one shows it in the
 * given TextView and tells the listener, and letting go hides the TextView again.
 */
public class NavView extends View {

    public interface onTouchCharacterListener {
        void onCharacterTouched(String s);
    }

    /**
     * Starts empty rather than null so onDraw and onTouchEvent can test the length before any
     * entries are set; for the same reason setNavigationString must not be given null.
     */
    private String[] navigation = new String[0];
    private onTouchCharacterListener listener;
    private TextView textView;
    /**
     * -1 means no highlighted cell; it is the value restored on lift and cancel.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NavView(Context context) {
        this(context, null);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels with the display metrics, so the letters scale with the
        // user's font size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationString(String[] navigation) {
        this.navigation = navigation;
        requestLayout();
        invalidate();
    }

    public void setListener(onTouchCharacterListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (navigation.length == 0) {
            return;
        }
        // With a height of 520px and 26 entries each cell is 20px, so entry 3 is centred at y =
        // 70.
        float cell = (float) getHeight() / navigation.length;
        for (int i = 0; i < navigation.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#169bd5") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting half of descent+ascent lowers the baseline until
            // the glyphs sit centred on the cell's middle rather than resting on it.
            canvas.drawText(navigation[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (navigation.length == 0 || getHeight() == 0) {
            return false;
        }
        // For y = 135 in 520px with 26 entries this gives 6.75, truncated to 6. The cast truncates
        // toward zero, so a y just above the top (-10 gives -0.5) still maps to 0; values further
        // out are dropped by the range check below.
        int index = (int) (event.getY() / getHeight() * navigation.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                break;
            default:
                // Comparing with chosen stops repeated callbacks while the finger moves inside the
                // same cell.
                if (index != chosen && index >= 0 && index < navigation.length) {
                    chosen = index;
                    if (textView != null) {
                        textView.setText(navigation[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onCharacterTouched(navigation[index]);
                    }
                }
                break;
        }
        invalidate();
        // Returning true on the down event is what keeps move and up events coming to this view.
        return true;
    }
}
