/*
 * Shows the student's own scores, one course per row, in item_new_score_list.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MyScoreListBean;

import java.util.List;

/**
 * 我的成绩：每门课程一行，显示课程名和学期总成绩
 */
public class NewScoreListAdapter extends PantoAdapter<MyScoreListBean> {

    public NewScoreListAdapter(Context context, List<MyScoreListBean> datas) {
        super(context, datas, R.layout.item_new_score_list);
    }

    @Override
    public void convert(PantoViewHolder holder, MyScoreListBean data) {
        holder.setTextForTextView(R.id.tv_course_name, data.getCourseName());
        // The total is joined with 分, so a total score of 88 shows as 88分.
        holder.setTextForTextView(R.id.tv_total_score, data.getTotalScore() + "分");
    }
}
