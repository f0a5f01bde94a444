/*
 * Fills one student row of a PantoAdapter list from a StudentStatusResult: name, student number,
 * score, punishment text and appraisal text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.StudentStatusResult;

import java.util.List;

public class StudentStatusListAdapter extends PantoAdapter<StudentStatusResult> {

    public StudentStatusListAdapter(Context context, List<StudentStatusResult> datas) {
        super(context, datas, R.layout.item_student_status_list);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentStatusResult data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getName());
        holder.setTextForTextView(R.id.tv_student_status_class, data.getStudentNo());
        // Appending an empty string turns the score into text, whatever its numeric type.
        holder.setTextForTextView(R.id.tv_student_score, data.getScore() + "");
        // A null punishment and an empty punishment both show "无" instead, and the appraisal below
        // works the same way. The text is set in both branches, so each row always gets a visible
        // value.
        if (null != data.getPunish() && !TextUtils.isEmpty(data.getPunish())) {
            holder.setTextForTextView(R.id.tv_student_punish, data.getPunish());
        } else {
            holder.setTextForTextView(R.id.tv_student_punish, "无");
        }
        if (null != data.getAppraising() && !TextUtils.isEmpty(data.getAppraising())) {
            holder.setTextForTextView(R.id.tv_student_appraising, data.getAppraising());
        } else {
            holder.setTextForTextView(R.id.tv_student_appraising, "无");
        }
    }
}
