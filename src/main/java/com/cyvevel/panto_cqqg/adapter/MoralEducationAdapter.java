/*
 * Fills the shared item_moral_record row with one moral-education check per row, binding the same
 * three fields as the registration list: name, checked item names and sign date.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MoralEducationCheck;

import java.util.List;

/**
 * 我的德育情况：检查登记（最近几条）
 */
public class MoralEducationAdapter extends PantoAdapter<MoralEducationCheck> {

    public MoralEducationAdapter(Context context, List<MoralEducationCheck> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationCheck data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getName());
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getCheckItemsName());
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getSignDate());
    }
}
