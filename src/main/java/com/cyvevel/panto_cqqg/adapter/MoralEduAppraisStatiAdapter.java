/*
 * Fills the shared item_moral_record row with one appraisal per row: the student name, the
 * excellent-student title and the appraisal date, each shown as returned.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MoralEduApprais;

import java.util.List;

/**
 * 我的评优记录（分页列表）
 */
public class MoralEduAppraisStatiAdapter extends PantoAdapter<MoralEduApprais> {

    public MoralEduAppraisStatiAdapter(Context context, List<MoralEduApprais> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEduApprais data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getStudentName());
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getExcellentStuTitleName());
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getAppraisingDate());
    }
}
