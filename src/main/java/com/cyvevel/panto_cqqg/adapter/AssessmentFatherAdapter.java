/*
 * Shows each CoursesIndexResult as a row of the item_new_class_list layout, writing only its name
 * into the class name text view.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;

import java.util.List;

/**
 * 评课一级指标列表（ClassEcaluationDetailActivity 只声明了这个类型的字段，指标树由 OneIndexAdapter 显示）
 */
public class AssessmentFatherAdapter extends PantoAdapter<CoursesIndexResult> {

    public AssessmentFatherAdapter(Context context, List<CoursesIndexResult> datas) {
        super(context, datas, R.layout.item_new_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesIndexResult data) {
        holder.setTextForTextView(R.id.tv_more_class_name, data.getName());
    }
}
