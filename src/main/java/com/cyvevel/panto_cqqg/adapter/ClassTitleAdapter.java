/*
 * Shows each ClassTitleResult as an item_class_title row holding only its name.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassTitleResult;

import java.util.List;

public class ClassTitleAdapter extends PantoAdapter<ClassTitleResult> {

    public ClassTitleAdapter(Context mContext, List<ClassTitleResult> mDatas) {
        super(mContext, mDatas, R.layout.item_class_title);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassTitleResult data) {
        // Only the name is shown; no other field of the item is read.
        holder.setTextForTextView(R.id.tv_item_class_title_title, data.getName());
    }
}
