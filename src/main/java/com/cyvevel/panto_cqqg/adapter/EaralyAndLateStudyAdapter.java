/*
 * Binds early and late self-study session records into item_class_list rows through PantoAdapter's
 * convert callback, showing each session's name, actual attendance and expected attendance.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SpecialBean;

import java.util.List;

public class EaralyAndLateStudyAdapter extends PantoAdapter<SpecialBean> {
    /**
     * 早晚自习
     *
     */
    public EaralyAndLateStudyAdapter(Context context, List<SpecialBean> datas) {
        super(context, datas, R.layout.item_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {

        holder.setTextForTextView(R.id.tv_more_class_name, data.getName());
        // A count of 0 shows the not-yet-called text instead of 实到0人, so a session with no
        // attendance reads as not taken yet.
        if (data .getAttenCount()== 0) {
            holder.setTextForTextView(R.id.tv_really_num, "暂未点名");
        } else {
            holder.setTextForTextView(R.id.tv_really_num, "实到" + data.getAttenCount() + "人");
        }
        holder.setTextForTextView(R.id.tv_should_num, "应到" + data.getShouldCount() + "人");
    }
}
