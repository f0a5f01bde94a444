/*
 * Binds a TeacherPracticeBean to a list row. Glide loads the bean's image into a circular view and
 * falls back to a default icon on failure. The name and class name are then set, and the type
 * passed to the constructor decides whether the row shows a score or a right arrow.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.TeacherPracticeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherPracticeAdapter extends PantoAdapter<TeacherPracticeBean> {

    /**
     * Fixed for the adapter's lifetime: 2 shows the score, 1 shows the arrow, and any other value
     * hides both.
     */
    private int mType;

    public TeacherPracticeAdapter(Context context, List<TeacherPracticeBean> datas,int type) {
        super(context, datas, R.layout.item_teacher_practice);
        mType = type;
    }

    @Override
    public void convert(PantoViewHolder holder, TeacherPracticeBean data) {
        CircleImageView img = holder.getView(R.id.iv_type);
        Glide.with(context)
                .load(data.getImg())
                .error(R.mipmap.icon_final_default)
                .into(img);
        holder.setTextForTextView(R.id.tv_name,data.getName());
        holder.setTextForTextView(R.id.tv_class_name,data.getClassName());
        // Visibility is set for the affected views in every branch, so a row never depends on its
        // layout defaults. For example, type 2 with score 85 shows "85分" and hides the arrow.
        if (2 == mType){
            holder.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
            holder.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            holder.setTextForTextView(R.id.tv_score,data.getScore()+"分");

        }else {
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
            if (1 ==mType){
                holder.getView(R.id.iv_arrow_right).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_arrow_right).setVisibility(View.GONE);
            }
        }
    }
}
