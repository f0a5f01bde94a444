/*
 * Lists the stage scores of one part of a single subject's grade. Each StageListBean becomes an
 * item_sigle_subject_two row with the stage name and its score.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.StageListBean;

import java.util.List;

/**
 * 单科成绩中一个组成部分的各阶段成绩
 */
public class SigleSubjectAdapterTwo extends PantoAdapter<StageListBean> {

    public SigleSubjectAdapterTwo(Context context, List<StageListBean> datas) {
        super(context, datas, R.layout.item_sigle_subject_two);
    }

    @Override
    public void convert(PantoViewHolder holder, StageListBean data) {
        holder.setTextForTextView(R.id.tv_stage_name, data.getScoreName());
        // The stage score is shown exactly as the bean holds it.
        holder.setTextForTextView(R.id.tv_stage_score, data.getStageScore());
    }
}
