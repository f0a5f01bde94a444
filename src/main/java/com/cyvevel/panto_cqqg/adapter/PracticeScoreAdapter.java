/*
 * Fills item_practice_score rows with a circular image, name and class name for each practice
 * entry. The mType chosen at construction decides the right side of the row: type 2 shows an
 * arrow, and any other type shows the score with two decimals followed by 分.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.TeacherPracticeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 实践评分列表适配器
 */

public class PracticeScoreAdapter extends PantoAdapter<TeacherPracticeBean> {


    public PracticeScoreAdapter(Context context, List<TeacherPracticeBean> datas, int type) {
        super(context, datas, R.layout.item_practice_score);
        mType = type;
    }

    private int mType;
    /**
     * The pattern always gives two decimals and at least one integer digit: 87.5 becomes "87.50"
     * and 0 becomes "0.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    public void convert(PantoViewHolder holder, TeacherPracticeBean data) {
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        CircleImageView img = holder.getView(R.id.iv_type);
        // The image falls back to the default icon when the load fails.
        Glide.with(context)
                .load(data.getImg())
                .error(R.mipmap.icon_final_default)
                .into(img);
        holder.setTextForTextView(R.id.tv_name, data.getName());
        holder.setTextForTextView(R.id.tv_class_name, data.getClassName());
        // 类型2显示箭头，其他类型显示分数
        if (mType == 2) {
            ivArrow.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
        } else if (mType == 3) {
            ivArrow.setVisibility(View.GONE);
            holder.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            holder.setTextForTextView(R.id.tv_score, df.format(data.getScore()) + "分");
        } else {
            ivArrow.setVisibility(View.GONE);
            holder.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            holder.setTextForTextView(R.id.tv_score, df.format(data.getScore()) + "分");
        }
    }
}
