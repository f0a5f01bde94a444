package com.cyvevel.panto_cqqg.concrete;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.cyvevel.panto_cqqg.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * 单日装饰器: shows one day (today at first, then the day set) in bold, larger and in the theme
 * colour.
 */
public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;
    private final Activity mContext;

    /**
     * May be made while the activity is still being constructed: resources are read only later.
     */
    public OneDayDecorator(Activity context) {
        date = CalendarDay.today();
        mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
        view.addSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * 设置要标记的日期 (the calendar must then invalidate its decorators)
     */
    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
