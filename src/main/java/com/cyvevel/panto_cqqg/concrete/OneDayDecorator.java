package com.cyvevel.panto_cqqg.concrete;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.cyvevel.panto_cqqg.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * 选中日期装饰器：选中的那一天（开始为今天）用主题色粗体显示
 */
public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;
    private int color;

    public OneDayDecorator(Activity context) {
        date = CalendarDay.today();
        color = context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(color));
    }

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
