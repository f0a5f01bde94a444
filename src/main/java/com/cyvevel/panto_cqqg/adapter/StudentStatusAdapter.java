/*
 * Feeds a list of StatusResult entries to a list or grid view, one text cell per status. getView
 * reuses a recycled row when one is passed in and takes its holder from the view tag. It then
 * shows the status name and picks a background drawable. An entry whose isDefault flag is 0 gets
 * the gray background; otherwise its name selects one of several shape drawables.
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
import com.cyvevel.panto_cqqg.bean.StatusResult;

import java.util.List;

/**
 * @Desc:考勤统计adapter
 */

public class StudentStatusAdapter extends BaseAdapter {

    private Context mContext;
    private List<StatusResult> mStatus;

    public StudentStatusAdapter(Context context, List<StatusResult> status) {
        this.mContext = context;
        this.mStatus = status;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so no row is ever requested from it.
        return mStatus == null ? 0 : mStatus.size();
    }

    @Override
    public StatusResult getItem(int position) {
        return mStatus == null ? null : mStatus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given. Its holder is kept in the
        // tag, so later reuse skips the view lookup.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.adapter_discipline_student_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatusResult statusResult = mStatus.get(position);
        holder.tvDisciplineStudentStatus.setText(statusResult.getName());
        // The isDefault check runs first, so a status with flag 0 is gray whatever its name. For
        // example, isDefault 0 with a name matched below still gets bg_text_gray_shap.
        if (statusResult.getIsDefault() == 0) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_gray_shap);
        } else if ("正常".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_one_shape);
        } else if ("迟到".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_two_shape);
        } else if ("早退".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_three_shape);
        } else if ("缺勤".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_four_shape);
        } else if ("病假".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_five_shape);
        } else if ("事假".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_six_shape);
        } else if ("公假".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_seven_shape);
        } else if ("其他".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
        } else if ("请假".equals(statusResult.getName())) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_ten_shape);
        } else {
            // A name outside the fixed set falls back to the same drawable as the eighth name.
            // Because a background is set in every branch, a recycled row never keeps the colour
            // of the status it showed before.
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_discipline_student_status)
        TextView tvDisciplineStudentStatus;


        /**
         * Binding fills tvDisciplineStudentStatus from the row view through the matching
         * ViewBinding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
