/*
 * Lists disciplinary records with class, student, title and date, and marks the title by its
 * cancel and expiry flags.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingListResult;

import java.util.List;

public class StudentPunishAdapter extends PantoAdapter<ClassAppraisingListResult> {


    public StudentPunishAdapter(Context context, List<ClassAppraisingListResult> datas) {
        super(context, datas, R.layout.item_student_punish);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
        
        // The studentName view receives the class name, and the className view receives the
        // student name.
        holder.setTextForTextView(R.id.tv_class_appraising_studentName, data.getClassName());
        holder.setTextForTextView(R.id.tv_class_appraising_className, data.getStudentName());
        // isCancel 1 appends "(已撤销)". isCancel 0 with isExpire 1 shows the plain title, and with
        // isExpire 0 appends "(待撤销)". Any other flag values set no content text in this call.
        if (data.getIsCancel() == 1) {
            holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle() + "(已撤销)");
        } else if (data.getIsCancel() == 0) {
            if (data.getIsExpire() == 1) {
                holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
            } else if (data.getIsExpire() == 0) {
                holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle() + "(待撤销)");
            }
        }
        holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());

    }

}
