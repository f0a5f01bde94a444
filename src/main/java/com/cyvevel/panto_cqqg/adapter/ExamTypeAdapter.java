/*
 * Shows plain strings in the score popup text layout, one per row, each used as the row text
 * unchanged.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;

import java.util.List;

/**
 * 体育成绩：考试类型选择弹框（期中、期末…）
 */
public class ExamTypeAdapter extends PantoAdapter<String> {

    public ExamTypeAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_score_popup_text);
    }

    @Override
    public void convert(PantoViewHolder holder, String data) {
        holder.setTextForTextView(R.id.tv_popup_text, data);
    }
}
