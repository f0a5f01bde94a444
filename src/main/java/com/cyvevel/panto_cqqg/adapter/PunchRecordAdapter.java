/*
 * Fills one item_punch_record row per PunchRecordBean. Glide loads the avatar, five text fields
 * are copied from the bean as they are, and the clock-in flag chooses both the status label and
 * its colour.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.PunchRecordBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 实习生打卡记录：头像、姓名、班级、企业、打卡时间和地点，以及已打卡/未打卡
 */
public class PunchRecordAdapter extends PantoAdapter<PunchRecordBean> {

    public PunchRecordAdapter(Context context, List<PunchRecordBean> datas) {
        super(context, datas, R.layout.item_punch_record);
    }

    @Override
    public void convert(PantoViewHolder holder, PunchRecordBean data) {
        CircleImageView avatar = holder.getView(R.id.civ_avatar);
        // When loading the avatar URL fails, Glide shows icon_discipline_avatar in its place.
        Glide.with(context).load(data.getAvatarUrl()).error(R.mipmap.icon_discipline_avatar).into(avatar);
        holder.setTextForTextView(R.id.tv_name, data.getStudentName());
        holder.setTextForTextView(R.id.tv_class_name, data.getClassName());
        holder.setTextForTextView(R.id.tv_enterprise_name, data.getEnterpriseName());
        holder.setTextForTextView(R.id.tv_time, data.getClockInDate());
        holder.setTextForTextView(R.id.tv_location, data.getAddress());
        TextView state = holder.getView(R.id.tv_state);
        // true shows 已打卡 in the primary colour and false shows 未打卡 in red. Each branch sets both
        // the text and the colour, so neither state keeps the other's colour.
        if (data.isClockInState()) {
            state.setText("已打卡");
            state.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            state.setText("未打卡");
            state.setTextColor(context.getResources().getColor(R.color.red));
        }
    }
}
