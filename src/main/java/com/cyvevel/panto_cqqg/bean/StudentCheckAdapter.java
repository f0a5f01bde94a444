/*
 * Binds a list of attendance-exception messages to rows of the item_checkes layout through
 * PantoAdapter, writing four text values of each StudentCheckBean into four TextViews.
 */
package com.cyvevel.panto_cqqg.bean;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PantoAdapter;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;

import java.util.List;

/**
 * 考勤异常处理消息
 */

public class StudentCheckAdapter extends PantoAdapter<StudentCheckBean> {
    public StudentCheckAdapter(Context context, List<StudentCheckBean> datas) {
        super(context, datas, R.layout.item_checkes);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentCheckBean data) {
        holder.setTextForTextView(R.id.tv_name, data.getName());
        holder.setTextForTextView(R.id.tv_date, data.getDate());
        holder.setTextForTextView(R.id.tv_room, data.getDrom());
        holder.setTextForTextView(R.id.tv_check_item, data.getMsg());
    }
}
