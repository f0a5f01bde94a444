/*
 * Binds each SpecialBean to a row with its name, an achieved/total count and a progress bar, where
 * the count label depends on the type chosen at construction.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SpecialBean;

import java.util.List;

/**
 * 巡堂以及评课滚动条的绑定
 */
public class ParadAndEvaluationAdapter extends PantoAdapter<SpecialBean> {


    private final int type;

    public ParadAndEvaluationAdapter(Context context, List<SpecialBean> datas, int type) {
        super(context, datas, R.layout.item_parad_and_evaluation);
        this.type = type;
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {
        holder.setTextForTextView(R.id.tv_parad_and_evaluation_special, data.getName());
        // Type 1 labels the count with the parade prefix and type 2 with the evaluation prefix;
        // any other value leaves the count text unset here.
        if (type ==1){
            holder.setTextForTextView(R.id.tv_parad_and_evaluation_num, "巡堂:" + data.getAchieve()+"/"+data.getTotal());
        }else if (type == 2){
            holder.setTextForTextView(R.id.tv_parad_and_evaluation_num, "评课:" + data.getAchieve()+"/"+data.getTotal());
        }
        ProgressBar progressbar = holder.getView(R.id.progressBar);
        // Max is set before progress so the bar is scaled to the total before the value is
        // applied. For example, achieve 3 of total 5 fills three fifths of the bar.
        progressbar.setMax(data.getTotal());
        progressbar.setProgress(data.getAchieve());
    }
}
