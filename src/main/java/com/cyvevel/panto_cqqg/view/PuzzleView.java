package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyvevel.panto_cqqg.R;

/**
 * 周课表的课程块面板: one block (layout item_curriculum_course, text R.id.tv_name) per course,
 * placed by the caller through RelativeLayout margins; the panel is as tall as all the lessons of
 * a day.
 */
public class PuzzleView extends RelativeLayout {

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the course blocks that are still missing (up to courseCount, each itemHeight tall), so
     * that it may be called again for every course, and makes the panel lessons * lessonHeight tall.
     */
    public void initView(int courseCount, int itemHeight, Context context, int lessons, int lessonHeight) {
        while (getChildCount() < courseCount) {
            View block = inflate(context, R.layout.item_curriculum_course, null);
            addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        setMinimumHeight(lessons * lessonHeight);
    }
}
