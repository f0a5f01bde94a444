/*
 * Binds each PunishsSituation to an item_moral_record row with the student's name, the punishment
 * text and the sign date.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.PunishsSituation;

import java.util.List;

/**
 * 我的德育情况：处分情况（最近几条），处分名称后附处分状态
 */
public class PunishsAdapter extends PantoAdapter<PunishsSituation> {

    public PunishsAdapter(Context context, List<PunishsSituation> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, PunishsSituation data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getStudentName());
        // With a null state the punishment name stands alone. Otherwise the state follows in
        // brackets: name A with state B shows A(B).
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getPunishState() == null
                ? data.getPunishName() : data.getPunishName() + "(" + data.getPunishState() + ")");
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getSignDate());
    }
}
