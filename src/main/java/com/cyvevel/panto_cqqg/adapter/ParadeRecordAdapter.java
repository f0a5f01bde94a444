/*
 * Binds each patrol record to an item_parade_record row, showing its class, time and status as
 * labelled text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ParadeRecordListResult;

import java.util.List;

/**
 * 巡堂记录适配器
 */

public class ParadeRecordAdapter extends PantoAdapter<ParadeRecordListResult> {
    public ParadeRecordAdapter(Context context, List<ParadeRecordListResult> datas) {
        super(context, datas, R.layout.item_parade_record);
    }

    @Override
    public void convert(PantoViewHolder holder, ParadeRecordListResult data) {
        // Each getter's value is joined to a fixed Chinese label, so a null value shows as the
        // text "null" after the label.
        holder.setTextForTextView(R.id.tv_item_record_class, "巡堂班级:" + data.getClassName());
        holder.setTextForTextView(R.id.tv_item_record_date, "巡堂时间:" + data.getDate());
        holder.setTextForTextView(R.id.tv_item_record_status, "巡堂状态:" + data.getStatus());
    }
}
