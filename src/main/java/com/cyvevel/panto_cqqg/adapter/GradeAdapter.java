/*
 * Shows each GradeResult as a selectable item whose look comes from the bean's isSelect flag: blue
 * background with white text when selected, otherwise a white, gray-edged background with dark
 * text. The layout and view lookup come from PantoAdapter, and convert only styles the view and
 * sets its name.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.GradeResult;

import java.util.List;

public class GradeAdapter extends PantoAdapter<GradeResult> {

    public GradeAdapter(Context context, List<GradeResult> datas) {
        super(context, datas, R.layout.item_select_class);
    }

    @Override
    public void convert(PantoViewHolder holder, GradeResult data) {
        TextView tvItemSelectClassName = holder.getView(R.id.tv_item_select_class_name);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's styling.
        if (data.isSelect()) {
            tvItemSelectClassName.setBackgroundResource(R.drawable.bg_text_blue_shap);
            tvItemSelectClassName.setTextColor(Color.WHITE);
        } else {
            tvItemSelectClassName.setBackgroundResource(R.drawable.shape_bg_white_bottom_gray_side);
            tvItemSelectClassName.setTextColor(Color.parseColor("#333333"));
        }
        holder.setTextForTextView(R.id.tv_item_select_class_name, data.getName());
    }
}
