/*
 * Fills a floor-picker popup with one floor name per row, reusing the item_class_select row layout
 * and its tv_more_class_name text view.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.FloorsBean;

import java.util.List;

/**
 * 就寝登记: 选择楼层
 */
public class BedTimePopAdapter extends PantoAdapter<FloorsBean> {

    public BedTimePopAdapter(Context context, List<FloorsBean> datas) {
        super(context, datas, R.layout.item_class_select);
    }

    @Override
    public void convert(PantoViewHolder holder, FloorsBean data) {
        // The floor name is shown exactly as getName returns it.
        holder.setTextForTextView(R.id.tv_more_class_name, data.getName());
    }
}
