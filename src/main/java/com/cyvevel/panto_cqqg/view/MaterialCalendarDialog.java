/*
 * Shows a title-less month calendar dialog opened on one day. getInstance stores that day as
 * milliseconds in the fragment arguments, using the current time when the date is null.
 * onCreateDialog reads it back, then selects the day and shows its month. The ok button reads the
 * calendar's selection at tap time, not the stored day, and hands it to the listener set through
 * setOnOkClickLitener, so that listener must be set before the tap for anything to be delivered.
 */
package com.cyvevel.panto_cqqg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.cyvevel.panto_cqqg.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Date;

/**
 * 日历选择对话框: a month calendar opened on the given day; 确定 hands the picked day to the
 * OnOkClickLitener and closes, 取消 only closes.
 */
public class MaterialCalendarDialog extends DialogFragment {

    private static final String KEY_DATE = "date";
    private OnOkClickLitener onOkClickLitener;

    public static MaterialCalendarDialog getInstance(Context context, Date date) {
        MaterialCalendarDialog dialog = new MaterialCalendarDialog();
        Bundle args = new Bundle();
        // A Bundle cannot hold a Date, so the day is kept as its epoch milliseconds; a null date
        // becomes the moment of the call.
        args.putLong(KEY_DATE, (date == null ? new Date() : date).getTime());
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnOkClickLitener(OnOkClickLitener onOkClickLitener) {
        this.onOkClickLitener = onOkClickLitener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_material_calendar);
        final MaterialCalendarView calendarView = dialog.findViewById(R.id.mcv_calendar);
        // Needs the arguments written by getInstance; a dialog built with the bare constructor has
        // none to read.
        Date date = new Date(getArguments().getLong(KEY_DATE));
        calendarView.setSelectedDate(date);
        // Selecting alone does not move the view, so the month holding the day is also made
        // current, which keeps the marked day on screen.
        calendarView.setCurrentDate(date);
        dialog.findViewById(R.id.tv_calendar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.tv_calendar_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDay day = calendarView.getSelectedDate();
                // With no selected day, or no listener, nothing is reported, yet the dialog still
                // closes.
                if (day != null && onOkClickLitener != null) {
                    onOkClickLitener.onOkClick(day.getDate());
                }
                dismiss();
            }
        });
        return dialog;
    }

    public interface OnOkClickLitener {
        void onOkClick(Date date);
    }
}
