/*
 * Lists timetable weeks by name, one CurriculumMaxWeekBean per row. A new row is inflated and
 * handed to ViewHolder, whose constructor has ButterKnife bind the week-name TextView. The holder
 * is kept on the view's tag, so recycled rows reuse it and only get new text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.CurriculumMaxWeekBean;

import java.util.List;

public class CurriculumWeekAdapter extends BaseAdapter {
    private Context mContext;
    private List<CurriculumMaxWeekBean> mWeekBean;

    public CurriculumWeekAdapter(Context context, List<CurriculumMaxWeekBean> weeks) {
        mContext = context;
        mWeekBean = weeks;
    }

    @Override
    public int getCount() {
        return mWeekBean == null ? 0 : mWeekBean.size();
    }

    @Override
    public CurriculumMaxWeekBean getItem(int position) {
        return mWeekBean == null ? null : mWeekBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish weeks.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_curriculum_week_item, null);
            holder = new ViewHolder(convertView);
            holder.tvCurriculumWeekName = convertView.findViewById(R.id.tv_curriculum_week_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is read from the list by position, so the list must hold at least getCount
        // items while the view is drawn.
        CurriculumMaxWeekBean Week = mWeekBean.get(position);
        holder.tvCurriculumWeekName.setText(Week.getWeekName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_curriculum_week_name)
        TextView tvCurriculumWeekName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
