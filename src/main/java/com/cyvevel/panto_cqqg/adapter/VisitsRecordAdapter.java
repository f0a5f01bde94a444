/*
 * Fills one row of a PantoAdapter list from a VisitsRecordBean. It puts the bean's enterprise,
 * student and patrol date into the three text views of item_visits_record.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.VisitsRecordBean;

import java.util.List;

public class VisitsRecordAdapter extends PantoAdapter<VisitsRecordBean> {
    public VisitsRecordAdapter(Context context, List<VisitsRecordBean> datas) {
        super(context, datas, R.layout.item_visits_record);
    }

    @Override
    public void convert(PantoViewHolder holder, VisitsRecordBean data) {
            holder.setTextForTextView(R.id.tv_enterprise_name,data.getEnterprise());
            holder.setTextForTextView(R.id.tv_student_name,data.getStudent());
            // The patrol date is shown exactly as the bean returns it, with no formatting here.
            holder.setTextForTextView(R.id.tv_patrol_date,data.getPatrolDate());
    }
}
