/*
 * Adapts ApplicationSemester items to the semester popup's text rows, and convert writes each
 * semester's name into the row's text view.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ApplicationSemester;

import java.util.List;

/**
 * 体育成绩：学期选择弹框中的学期
 */
public class ApplicationSemesterAdapter extends PantoAdapter<ApplicationSemester> {

    public ApplicationSemesterAdapter(Context context, List<ApplicationSemester> datas) {
        super(context, datas, R.layout.item_score_popup_text);
    }

    @Override
    public void convert(PantoViewHolder holder, ApplicationSemester data) {
        holder.setTextForTextView(R.id.tv_popup_text, data.getName());
    }
}
