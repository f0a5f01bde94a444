/*
 * Fills each item_class_appraising row from a ClassAppraisingListResult, with the class name, then
 * the title as the content line, then the date as the time line.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingListResult;

import java.util.List;

/**
 * Function: 班级评议列表
 */
public class ClassAppraisingAdapter extends PantoAdapter<ClassAppraisingListResult> {

    public ClassAppraisingAdapter(Context mContext, List<ClassAppraisingListResult> mDatas) {
        super(mContext, mDatas, R.layout.item_class_appraising);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
        // Values are passed on as the getters return them, with no empty or null check.
        holder.setTextForTextView(R.id.tv_class_appraising_className, data.getClassName());
        holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
        holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());
    }
}
