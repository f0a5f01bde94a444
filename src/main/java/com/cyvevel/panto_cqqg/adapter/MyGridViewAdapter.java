/*
 * Fills the comprehensive-growth function grid, showing each tile's icon and name from a
 * GridAppBean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.GridAppBean;

import java.util.List;

/**
 * 成长综合信息的功能格子: each tile shows its icon and name.
 */
public class MyGridViewAdapter extends PantoAdapter<GridAppBean> {

    public MyGridViewAdapter(Context context, List<GridAppBean> datas) {
        super(context, datas, R.layout.item_comprehensive_grid);
    }

    @Override
    public void convert(PantoViewHolder holder, GridAppBean data) {
        // getAppIcon is used as a drawable resource id, so each bean must hold a valid resource.
        holder.setImageResourceForImageView(R.id.iv_comprehensive_grid, data.getAppIcon());
        holder.setTextForTextView(R.id.tv_comprehensive_grid, data.getAPPName());
    }
}
