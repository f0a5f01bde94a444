/*
 * Fills each item_class_status_list row from a ClassStatusResult with the class name and total
 * score. The third text shows the title name, or the placeholder 无 (none) when there is no title.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassStatusResult;

import java.util.List;

/**
 * Function: 班级状态列表
 */
public class ClassStatusListAdapter extends PantoAdapter<ClassStatusResult> {

    public ClassStatusListAdapter(Context mContext, List<ClassStatusResult> mDatas) {
        super(mContext, mDatas, R.layout.item_class_status_list);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassStatusResult data) {
        holder.setTextForTextView(R.id.tv_student_status_name, data.getClassName());
        holder.setTextForTextView(R.id.tv_student_score, data.getTotalScore());

        // A null title name and an empty one both fall through to the 无 placeholder, so the third
        // text is never left blank.
        if (data.getTitleName() != null && !TextUtils.isEmpty(data.getTitleName())) {
            holder.setTextForTextView(R.id.tv_student_appraising, data.getTitleName());
        } else {
            holder.setTextForTextView(R.id.tv_student_appraising, "无");
        }
    }
}
