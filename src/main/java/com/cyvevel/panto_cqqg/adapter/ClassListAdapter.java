/*
 * Shows each ClassListResult as an item_class_list row holding only its class name.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassListResult;

import java.util.List;

/**
 * Function: 班级列表
 */
public class ClassListAdapter extends PantoAdapter<ClassListResult> {

    public ClassListAdapter(Context mContext, List<ClassListResult> mDatas) {
        super(mContext, mDatas, R.layout.item_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassListResult data) {
        // No other field of the item reaches the row.
        holder.setTextForTextView(R.id.tv_more_class_name, data.getClassName());
    }
}
