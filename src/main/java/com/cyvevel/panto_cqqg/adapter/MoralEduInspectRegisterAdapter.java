/*
 * Fills the shared item_moral_record row with one inspection registration per row: the name, the
 * names of the checked items and the sign date, shown as returned.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MoralEducationInspectRegister;

import java.util.List;

/**
 * 我的检查登记记录（分页列表）
 */
public class MoralEduInspectRegisterAdapter extends PantoAdapter<MoralEducationInspectRegister> {

    public MoralEduInspectRegisterAdapter(Context context, List<MoralEducationInspectRegister> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MoralEducationInspectRegister data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getName());
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getCheckItemsName());
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getSignDate());
    }
}
