/*
 * Fills a grid of month labels, with each string shown as the text of tv_more in an
 * item_more_listview cell built through PantoAdapter's convert callback.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;

import java.util.List;

/**
 * 月选择gridview
 */

public class MonthAdapter extends PantoAdapter<String> {
    public MonthAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_more_listview);
    }

    @Override
    public void convert(PantoViewHolder holder, String item) {
        holder.setTextForTextView(R.id.tv_more, item);
    }
}
