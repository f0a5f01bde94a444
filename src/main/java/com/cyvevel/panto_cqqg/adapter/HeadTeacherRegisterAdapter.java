/*
 * Fills one registration row: the person or class that was registered, the parent check-item
 * (norm) name, the sign date, and the check-item content.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CheckItemResult;

import java.util.List;

public class HeadTeacherRegisterAdapter extends PantoAdapter<CheckItemResult> {

    public HeadTeacherRegisterAdapter(Context context, List<CheckItemResult> datas) {
        super(context, datas, R.layout.item_moral_head_teacher_register);
    }

    @Override
    public void convert(PantoViewHolder holder, CheckItemResult data) {

        // A null student-names value marks a class-level report, so the class name is shown in the
        // same view instead. This lets one layout serve both kinds of report.
        if (data.getStudentNames() == null) {
            holder.setTextForTextView(R.id.tv_regist_student_name,data.getClassName());   //班级申报
        }else {
            holder.setTextForTextView(R.id.tv_regist_student_name, data.getStudentNames());   //学生名字    学生申报
        }
        holder.setTextForTextView(R.id.tv_register_norm, data.getParentCheckItemsName()); //规范类型
        holder.setTextForTextView(R.id.tv_register_time, data.getSignDate());             //登记时间
        holder.setTextForTextView(R.id.tv_resgister_content, data.getCheckItemsName());   //登记内容
    }
}
