/*
 * Fills each item_moral_record row from an AppraisingsSituation: the student's name, the
 * excellent-student title name and the appraising date go into the row's name, content and date
 * text views, with the date shown as the string the bean returns.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.AppraisingsSituation;

import java.util.List;

/**
 * 我的德育情况：评优情况（最近几条）
 */
public class AssessmentSituationAdapter extends PantoAdapter<AppraisingsSituation> {

    public AssessmentSituationAdapter(Context context, List<AppraisingsSituation> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, AppraisingsSituation data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getStudentName());
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getExcellentStuTitleName());
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getAppraisingDate());
    }
}
