package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 绩点详情的图片格子: a GridView as tall as all its rows, for use inside a ScrollView.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
