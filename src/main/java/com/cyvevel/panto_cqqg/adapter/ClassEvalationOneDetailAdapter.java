/*
 * Binds each CoursesIndexResult to a row of the item_parade_detail_index layout. The group name
 * goes in the left text view and the index text in the right one, with no formatting of either.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;

import java.util.List;

/**
 * 评课详情的评价项：每行一个一级指标，后面是该指标下选中的评价项
 */
public class ClassEvalationOneDetailAdapter extends PantoAdapter<CoursesIndexResult> {

    public ClassEvalationOneDetailAdapter(Context context, List<CoursesIndexResult> datas) {
        super(context, datas, R.layout.item_parade_detail_index);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesIndexResult data) {
        holder.setTextForTextView(R.id.item_parade_index_group_name, data.getGroupName());
        // getIndex supplies the whole text of the second view, so any joining of several chosen
        // items must already be done in the bean.
        holder.setTextForTextView(R.id.item_parade_index_child_name, data.getIndex());
    }
}
