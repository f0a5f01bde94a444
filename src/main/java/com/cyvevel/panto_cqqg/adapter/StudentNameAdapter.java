/*
 * Lists students for the head-teacher view, each row pairing a student's name from getStudent with
 * the class name; PantoAdapter calls convert once per ClassListResult.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassListResult;

import java.util.List;

public class StudentNameAdapter extends PantoAdapter<ClassListResult> {

    public StudentNameAdapter(Context context, List<ClassListResult> datas) {
        super(context, datas, R.layout.item_student_name);

    }

    @Override
    public void convert(PantoViewHolder holder, ClassListResult data) {
        holder.setTextForTextView(R.id.tv_head_teacher_student_name, data.getStudent());
        holder.setTextForTextView(R.id.tv_head_teacher_student_class, data.getClassName());
    }
}
