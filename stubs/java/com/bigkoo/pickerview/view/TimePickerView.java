// Stand-in for Android-PickerView 4's com.bigkoo.pickerview.view.TimePickerView (library not
// served here); written from the app's calls. show() opens a dialog with a DatePicker (and a
// TimePicker when hours or minutes are picked); 确定 hands the chosen moment to onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(context);
        if (start != null) {
            date.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            date.setMaxDate(end.getTimeInMillis());
            if (now.after(end)) {
                now = (Calendar) end.clone();
            }
        }
        date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        box.addView(date);
        // Only the hour or minute flags (type[3], type[4]) add a TimePicker; the date picker
        // always shows and a seconds flag adds nothing, whereas the library's picker shows one
        // wheel per true flag, seconds included.
        final TimePicker time = type.length > 4 && (type[3] || type[4]) ? new TimePicker(context) : null;
        if (time != null) {
            time.setIs24HourView(true);
            time.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
            time.setCurrentMinute(now.get(Calendar.MINUTE));
            box.addView(time);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(box)
                .setNegativeButton("取消", null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                if (time != null) {
                    picked.set(Calendar.HOUR_OF_DAY, time.getCurrentHour());
                    picked.set(Calendar.MINUTE, time.getCurrentMinute());
                }
                listener.onTimeSelect(picked.getTime(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            }
        });
        dialog.show();
    }
}
