/*
 * Supplies the day header cells of a timetable, each showing a day label and a weekday from a
 * WeekdayResult. getView reuses rows through a tagged ViewHolder and then colors each cell. The
 * entry labelled today gets a blue background with white text. Other entries whose flag is set get
 * orange with white text, and the rest get white with gray text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.WeekdayResult;

import java.util.List;

public class CurriculumDayAdapter extends BaseAdapter {
    private Context mContext;
    private List<WeekdayResult> mWeekDay;

    public CurriculumDayAdapter(Context context, List<WeekdayResult> weekDay) {
        mContext = context;
        mWeekDay = weekDay;
    }

    @Override
    public int getCount() {
        return mWeekDay == null ? 0 : mWeekDay.size();
    }

    @Override
    public WeekdayResult getItem(int position) {
        // A null list gives a null item, which matches getCount reporting zero.
        return mWeekDay == null ? null : mWeekDay.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell days apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.curriculum_adapter_day_item, null);
            holder.mDay = convertView.findViewById(R.id.tv_curriculum_day);
            holder.mWeek = convertView.findViewById(R.id.tv_curriculum_week);
            holder.mRlWeekDay = convertView.findViewById(R.id.rl_week_day);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeekdayResult weekdayResult = mWeekDay.get(position);

        holder.mDay.setText(weekdayResult.getDay());
        holder.mWeek.setText(weekdayResult.getWeek());

        // Today is found by an exact match on the "今天" (today) label, so this check takes
        // precedence over the flag. getDay must not be null here, or equals throws.
        if (weekdayResult.getDay().equals("今天")) {
            holder.mRlWeekDay.setBackgroundResource(R.color.text_color_blue);
            holder.mDay.setTextColor(Color.WHITE);
            holder.mWeek.setTextColor(Color.WHITE);

        } else {
            // Every branch sets the background and both text colors, so a recycled cell never
            // keeps the previous day's styling.
            if (weekdayResult.isFlag()) {
                holder.mRlWeekDay.setBackgroundResource(R.color.orange);
                holder.mDay.setTextColor(Color.WHITE);
                holder.mWeek.setTextColor(Color.WHITE);
            } else {
                holder.mRlWeekDay.setBackgroundResource(R.color.text_color_white);
                holder.mDay.setTextColor(Color.GRAY);
                holder.mWeek.setTextColor(Color.GRAY);
            }

        }
        return convertView;
    }

    static class ViewHolder {
        private TextView mDay;
        private TextView mWeek;
        private RelativeLayout mRlWeekDay;
    }
}
