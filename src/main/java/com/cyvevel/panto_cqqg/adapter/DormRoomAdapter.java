/*
 * Binds dorm room records into item_dorm_room rows through PantoAdapter, which calls convert for
 * each item. Each row shows the room name, its inspection state and its score. The colours come
 * from the state and the score band. The score title is 卫生得分 or 安全得分, chosen by the type given at
 * construction.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CheckDormsBean;

import java.util.List;

public class DormRoomAdapter  extends PantoAdapter<CheckDormsBean.RoomsBean>{
    /**
     * 1 selects the 卫生得分 title and 2 selects 安全得分; any other value leaves the title text from the
     * layout.
     */
    private int type;
    /**
     * 宿舍列表adapter
     *
     */
    public DormRoomAdapter(Context context, List<CheckDormsBean.RoomsBean> datas, int type) {
        super(context, datas, R.layout.item_dorm_room);
        this.type=type;
    }

    @Override
    public void convert(PantoViewHolder holder, CheckDormsBean.RoomsBean data) {
       // The ids come from a shared row layout, so the state text sits in tv_really_num and the
       // score title sits in tv_should_num.
       TextView tvRoomName=holder.getView(R.id.tv_class_name);
        TextView tvState=holder.getView(R.id.tv_really_num);
        TextView tvScoreTitle=holder.getView(R.id.tv_should_num);
        TextView tvScore=holder.getView(R.id.tv_score);
        String state = data.getState();
        // A checked room with a score is banded. At 100 or more, all three texts use the primary
        // colour. From 60 up to under 100, the score turns black, and below 60 it turns red.
        // Example: a score of 59 shows red and 60 shows black.
        if ("已检查".equals(state) && data.getScore() != null) {
            if (data.getScore() >= 100) {
                tvState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScoreTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (data.getScore() < 100 && data.getScore() >= 60) {
                tvState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScoreTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScore.setTextColor(context.getResources().getColor(R.color.black));
            } else if (data.getScore() < 60) {
                tvState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScoreTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvScore.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else if ("暂未检查".equals(state)) {
            tvState.setTextColor(context.getResources().getColor(R.color.text_color_black));
            tvScoreTitle.setTextColor(context.getResources().getColor(R.color.text_color_black));
            tvScore.setTextColor(context.getResources().getColor(R.color.text_color_black));
        }
        tvRoomName.setText(data.getName());
        tvState.setText(data.getState());
        // A null score shows empty text instead of the word null.
        if (data.getScore() != null) {
            tvScore.setText("" + data.getScore());
        } else {
            tvScore.setText("");
        }
        //判断字段和分数
        if(type == 1){
            holder.setTextForTextView(R.id.tv_should_num,"卫生得分");
        }else if(type == 2){
            holder.setTextForTextView(R.id.tv_should_num,"安全得分");
        }

    }
}
