/*
 * Shows classes with their head teacher and a completion marker whose wording depends on type;
 * getAchieve decides between the not-done and the done state.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SpecialBean;

import java.util.List;

public class SpecialClassAdapter extends PantoAdapter<SpecialBean> {

    /**
     * Mode from the constructor: 1 uses patrol wording, 2 uses evaluation wording, and any other
     * value sets no status text.
     */
    private int type;

    // 1 巡课 2 评课
    public SpecialClassAdapter(Context context, List<SpecialBean> datas, int type) {
        super(context, datas, R.layout.item_special_class);
        this.type = type;
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {
        ImageView imageView = holder.getView(R.id.iv_patrol_bg);
        // A zero or negative achieve counts as not done: the not-done background, text such as
        // "未巡", and the count hidden.
        if (data.getAchieve() <= 0) {
            imageView.setImageResource(R.mipmap.bg_tour_not);
            if (1 == type)
                holder.setTextForTextView(R.id.tv_class_patrol, "未巡");
            else if (2 == type)
                holder.setTextForTextView(R.id.tv_class_patrol, "未评");
            holder.getView(R.id.tv_class_count).setVisibility(View.GONE);
        } else {
            // A positive value such as 3 shows the done background, text such as "已巡" and the
            // count "3", which is made visible again.
            imageView.setImageResource(R.mipmap.bg_tour_has);
            if (1 == type)
                holder.setTextForTextView(R.id.tv_class_patrol, "已巡");
            else if (2 == type)
                holder.setTextForTextView(R.id.tv_class_patrol, "已评");
            holder.getView(R.id.tv_class_count).setVisibility(View.VISIBLE);
            holder.setTextForTextView(R.id.tv_class_count, "" + data.getAchieve());
        }
        holder.setTextForTextView(R.id.tv_item_special_class_name, data.getName());
        holder.setTextForTextView(R.id.tv_item_special_head_master, data.getTeacher());

    }
}
