/*
 * Marks calendar days with a filled gray circle behind the day label. setData supplies the dates,
 * and shouldDecorate matches each day through Date.equals, so a listed Date must equal
 * day.getDate() to the millisecond. decorate then adds one AnnulusSpan to each matched day. Until
 * setData runs, the list is null and no day is decorated.
 */
package com.cyvevel.panto_cqqg.concrete;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;
import java.util.List;

/**
 * 自定义圆形背景装饰器
 */
public class EventDecorator implements DayViewDecorator {

    private List<Date> dates;
    private Context mContext;

    public EventDecorator(Activity context) {
        this.dates = dates;
        mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates != null && dates.contains(day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new AnnulusSpan(mContext));
    }

    public void setData(List<Date> dates) {
        this.dates = dates;
    }

    public class AnnulusSpan implements LineBackgroundSpan {
        private Context mContext;

        public AnnulusSpan(Context context) {
            mContext = context;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top,
                                   int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(mContext.getResources().getColor(R.color.bg_default_gray));
            // The centre is half the span's width and height in integer pixels, and the radius is
            // a quarter of the width plus CommonUtil.dip2px(mContext, 2f). For example, a 100 by
            // 80 span is centred at (50, 40) with a radius of 25 plus that value.
            c.drawCircle((right - left) / 2, (bottom - top) / 2, (right - left) / 4 + CommonUtil.dip2px(mContext, 2f)
                    , paint);

        }
    }
}
