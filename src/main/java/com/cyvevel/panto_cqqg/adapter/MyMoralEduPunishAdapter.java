/*
 * Lists the student's punishment records in the shared item_moral_record row, adding the
 * punishment state after the name when one is present.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MyMoralEduPunish;

import java.util.List;

/**
 * 我的处分记录（分页列表），处分名称后附处分状态
 */
public class MyMoralEduPunishAdapter extends PantoAdapter<MyMoralEduPunish> {

    public MyMoralEduPunishAdapter(Context context, List<MyMoralEduPunish> datas) {
        super(context, datas, R.layout.item_moral_record);
    }

    @Override
    public void convert(PantoViewHolder holder, MyMoralEduPunish data) {
        holder.setTextForTextView(R.id.tv_moral_record_name, data.getStudentName());
        // For example, 警告 with the state 已撤销 shows as 警告(已撤销), and a null state shows just 警告.
        holder.setTextForTextView(R.id.tv_moral_record_content, data.getPunishState() == null
                ? data.getPunishName() : data.getPunishName() + "(" + data.getPunishState() + ")");
        holder.setTextForTextView(R.id.tv_moral_record_date, data.getSignDate());
    }
}
