/*
 * Renders MoralEducationModuleBean entries as grid cells with a module name and an icon.
 * PantoAdapter inflates item_moral_education for each cell, and convert fills it from the bean's
 * getModuleName and getModuleIcon.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MoralEducationModuleBean;

import java.util.List;

public class MoralModuleAdapter extends PantoAdapter<MoralEducationModuleBean> {
    public MoralModuleAdapter(Context context, List<MoralEducationModuleBean> datas) {
        super(context, datas, R.layout.item_moral_education);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationModuleBean item) {
        holder.setTextForTextView(R.id.tv_more_module_name, item.getModuleName());
        holder.setImageResourceForImageView(R.id.iv_more_module_icon, item.getModuleIcon());
    }
}
