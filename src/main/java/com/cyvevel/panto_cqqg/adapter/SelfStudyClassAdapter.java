/*
 * Renders self-study attendance per class: a name picked by the constructor's type, how many
 * students are actually present and how many are expected, all taken straight from the result
 * bean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult;

import java.util.List;

public class SelfStudyClassAdapter extends PantoAdapter<AttendanceSelfStudyClassResult> {

    /**
     * Picks the name source: 3 uses getName, and any other value uses getClassName.
     */
    private int type;

    public SelfStudyClassAdapter(Context context, List<AttendanceSelfStudyClassResult> listData,int type) {
        super(context, listData, R.layout.item_selft_study_class);
        this.type = type;
    }

    @Override
    public void convert(PantoViewHolder holder, AttendanceSelfStudyClassResult data) {
        if (type == 3){
            holder.setTextForTextView(R.id.tv_class_name, data.getName());
        }else{
            holder.setTextForTextView(R.id.tv_class_name, data.getClassName());
        }
        TextView textView = holder.getView(R.id.tv_really_num);
        // A count of zero shows "暂未点名" in blue; otherwise orange text such as "实到12人" for an
        // actual count of 12. The colour is set in both branches so it always matches the text.
        if (data.getActualCount() == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            holder.setTextForTextView(R.id.tv_really_num, "暂未点名");
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.orange));
            holder.setTextForTextView(R.id.tv_really_num, "实到" + data.getActualCount() + "人");

        }
        TextView tvShouldNum = holder.getView(R.id.tv_should_num);
        tvShouldNum.setTextColor(context.getResources().getColor(R.color.text_color_blue));
        // The expected count is always blue, e.g. 40 gives "应到40人".
        holder.setTextForTextView(R.id.tv_should_num, "应到" + data.getShouldCount() + "人");

    }
}
