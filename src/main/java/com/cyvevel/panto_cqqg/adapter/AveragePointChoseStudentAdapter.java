/*
 * Renders the student records of the grade-point picker, one per row. PantoAdapter owns the list
 * and calls convert for each row it draws, and this class only binds one record's fields into
 * item_average_chose_student.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.AveragePointChoseStudentListBean;

import java.util.List;

/**
 * 选择学生: name, student number and the grade points the student holds.
 */
public class AveragePointChoseStudentAdapter extends PantoAdapter<AveragePointChoseStudentListBean.RecordListDetailBean> {

    /**
     * The list is kept by reference in PantoAdapter, so a caller who changes it must call
     * notifyDataSetChanged for the rows to follow.
     */
    public AveragePointChoseStudentAdapter(Context context, List<AveragePointChoseStudentListBean.RecordListDetailBean> datas) {
        super(context, datas, R.layout.item_average_chose_student);
    }

    @Override
    public void convert(PantoViewHolder holder, AveragePointChoseStudentListBean.RecordListDetailBean data) {
        holder.setTextForTextView(R.id.tv_average_student_item_name, data.getXM());
        holder.setTextForTextView(R.id.tv_average_student_item_xh, data.getXH());
        // The point value is joined with the 分 suffix, so a grade point of 3 shows as 3分.
        holder.setTextForTextView(R.id.tv_average_student_item_point, data.getGradePoint() + "分");
    }
}
