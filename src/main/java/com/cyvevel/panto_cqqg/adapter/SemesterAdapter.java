/*
 * Lists semesters by name in the item_more_listview row layout, one text view per semester;
 * PantoAdapter supplies the rows and calls convert for each bean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.SemesterBean;

import java.util.List;

public class SemesterAdapter extends PantoAdapter<SemesterBean> {

    public SemesterAdapter(Context context, List<SemesterBean> datas) {
        super(context, datas, R.layout.item_more_listview);
    }

    @Override
    public void convert(PantoViewHolder holder, SemesterBean data) {
        holder.setTextForTextView(R.id.tv_more, data.getName());
    }
}
