/*
 * Fills each item_class_excellent row from a ClassExcellentInfo, with the class name and two
 * scores.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassExcellentInfo;

import java.util.List;

public class ClassExcellentAdapter extends PantoAdapter<ClassExcellentInfo> {

    public ClassExcellentAdapter(Context mContext, List<ClassExcellentInfo> mDatas) {
        super(mContext, mDatas, R.layout.item_class_excellent);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassExcellentInfo data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getClassName());
        // Going by the code rather than the id names, tv_student_punish gets the class total score
        // and tv_student_appraising gets the student total score.
        holder.setTextForTextView(R.id.tv_student_punish,data.getTotalScore());
        holder.setTextForTextView(R.id.tv_student_appraising,data.getStuTotalScore());
    }
}
