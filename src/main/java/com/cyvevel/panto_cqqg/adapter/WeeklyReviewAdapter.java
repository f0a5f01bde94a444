/*
 * Binds one student report entry per item_weekly_review row. Each row gets a type icon chosen by
 * mType, the name and class name, the time only when mStatus is not 0, and a score label only when
 * the score is positive. Both flags are fixed at construction, so every row of one adapter shares
 * those choices.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.WeeklyStudentInfoBean;

import java.util.List;

public class WeeklyReviewAdapter extends PantoAdapter<WeeklyStudentInfoBean>{

    private int mType,mStatus;

    public WeeklyReviewAdapter(Context context, List<WeeklyStudentInfoBean> datas, int type, int status) {
        super(context, datas, R.layout.item_weekly_review);
        this.mType=type;
        this.mStatus=status;
    }

    @Override
    public void convert(PantoViewHolder holder, WeeklyStudentInfoBean data) {
        if(1==mType){ //周报
            holder.setImageResourceForImageView(R.id.iv_type,R.mipmap.icon_weekly_status);
        }else if(2==mType){ //月报
            holder.setImageResourceForImageView(R.id.iv_type,R.mipmap.icon_month_status);
        }

        holder.setTextForTextView(R.id.tv_name,data.getName());

        /**
         * 未批阅
         */
        if(mStatus==0){
            // Status 0 hides the time; any other status shows it, filled from the entry.
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setTextForTextView(R.id.tv_time,data.getTime());
        }

        holder.setTextForTextView(R.id.tv_class_name,data.getClassName());

        // A score of 0 or less hides the label; a score of 85 shows as 85 followed by the score
        // unit character.
        if(data.getScore()>0){
            holder.setTextForTextView(R.id.tv_score,data.getScore()+"分");
            holder.getView(R.id.tv_score).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_score).setVisibility(View.GONE);
        }
    }
}
