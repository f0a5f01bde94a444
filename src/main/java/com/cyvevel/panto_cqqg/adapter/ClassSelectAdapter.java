/*
 * Renders each SelectClassResult as a selectable class-name cell in item_select_class, passing the
 * context, list and layout id to PantoAdapter. Selected items get a blue background with white
 * text. Other items get a white background with a gray edge and dark gray text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SelectClassResult;

import java.util.List;

public class ClassSelectAdapter extends PantoAdapter<SelectClassResult> {
    public ClassSelectAdapter(Context mContext, List<SelectClassResult> mDatas) {
        super(mContext, mDatas, R.layout.item_select_class);
    }

    @Override
    public void convert(PantoViewHolder holder, SelectClassResult data) {
        TextView tvItemSelectClassName = holder.getView(R.id.tv_item_select_class_name);
        // Both branches set the background and the text colour. The look therefore follows the
        // current item even when this TextView earlier showed a different one.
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
