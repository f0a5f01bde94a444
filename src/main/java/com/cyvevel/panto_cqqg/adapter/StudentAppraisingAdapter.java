/*
 * Lists student appraisal records, showing each entry's student name, title and date in
 * item_class_appraising rows; PantoAdapter calls convert once per bean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingListResult;

import java.util.List;

public class StudentAppraisingAdapter extends PantoAdapter<ClassAppraisingListResult> {

    public StudentAppraisingAdapter(Context context, List<ClassAppraisingListResult> datas) {
        super(context, datas, R.layout.item_class_appraising);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
        // The view with the className id holds the student name here.
        holder.setTextForTextView(R.id.tv_class_appraising_className, data.getStudentName());
        holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
        holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());
    }

}
