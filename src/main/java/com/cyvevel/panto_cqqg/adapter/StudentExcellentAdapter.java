/*
 * Lists outstanding students: each row shows the name, student number, score, and the punishment
 * and appraisal texts, with "无" shown when either text is missing.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.StudentExcellentInfo;

import java.util.List;

public class StudentExcellentAdapter extends PantoAdapter<StudentExcellentInfo> {

    public StudentExcellentAdapter(Context context, List<StudentExcellentInfo> datas) {
        super(context, datas, R.layout.item_student_excellent);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentExcellentInfo data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getStudentName());
        holder.setTextForTextView(R.id.tv_student_status_class, data.getStudentNo());
        // Joining with "" turns the numeric score into text, e.g. 88 becomes "88".
        holder.setTextForTextView(R.id.tv_student_score, "" + data.getScore());

        // A null or empty punishment shows "无", and otherwise the text as given; the appraisal
        // below follows the same rule.
        if (data.getPunish() == null || TextUtils.isEmpty(data.getPunish())) {
            holder.setTextForTextView(R.id.tv_student_punish, "无");
        } else {
            holder.setTextForTextView(R.id.tv_student_punish, data.getPunish());
        }
        if (data.getAppraising() == null || TextUtils.isEmpty(data.getAppraising())) {
            holder.setTextForTextView(R.id.tv_student_appraising, "无");
        } else {
            holder.setTextForTextView(R.id.tv_student_appraising, data.getAppraising());
        }

    }

}
