/*
 * Shows each semester as a cell in the score condition grid. The bean's isSelect flag alone
 * decides how a cell looks, so a selection change must be made on the beans and then shown by
 * rebinding the rows.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SemesterListBean;

import java.util.List;

/**
 * 成绩查询条件中的学期格子，选中的一项以蓝底白字显示
 */
public class SemesterContentAdapter extends PantoAdapter<SemesterListBean> {

    public SemesterContentAdapter(Context context, List<SemesterListBean> datas) {
        super(context, datas, R.layout.item_score_condition);
    }

    @Override
    public void convert(PantoViewHolder holder, SemesterListBean data) {
        holder.setTextForTextView(R.id.tv_condition_name, data.getXqName());
        // Background and text colour follow the same flag. Selected gives a blue background with
        // white text; unselected gives gray with black text.
        holder.setBackgroundForTextView(R.id.tv_condition_name, data.isSelect() ? R.drawable.bg_new_blue_shap : R.drawable.bg_new_gray_shap);
        holder.setColorForTextView(R.id.tv_condition_name, context.getResources().getColor(data.isSelect() ? R.color.white : R.color.text_color_black));
    }
}
