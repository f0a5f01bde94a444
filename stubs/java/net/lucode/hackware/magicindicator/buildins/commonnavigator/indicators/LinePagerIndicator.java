// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (library not served here). A line under the selected title, in the first of its colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private int left;
    private int right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLUE);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        requestLayout();
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    /**
     * The line jumps straight to the selected title, whereas the library's indicator slides along
     * with the pager's scrolling.
     */
    @Override
    public void onPositionSelected(int left, int right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) Math.ceil(lineHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, 0, right, lineHeight, paint);
    }
}
