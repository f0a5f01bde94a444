/*
 * Binds each selectable class or student to an item_class_select row by showing its name.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SpecialBean;

import java.util.List;

/**
 * 选择班级,选择学生
 */

public class SelectAdapter extends PantoAdapter<SpecialBean> {
    public SelectAdapter(Context context, List<SpecialBean> datas) {
        super(context, datas, R.layout.item_class_select);
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {
        // Only the name is shown; the row takes no other field of the entry.
        holder.setTextForTextView(R.id.tv_more_class_name, data.getName());
    }
}
