/*
 * Lists class names for a class-picker popup, binding each ClassBean's getClassName into
 * item_class_score_query.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ClassBean;

import java.util.List;

/**
 * 班级列表: the classes of a class-picker popup, one name a row.
 */
public class ClassScoreQueryAdapter extends PantoAdapter<ClassBean> {

    public ClassScoreQueryAdapter(Context context, List<ClassBean> datas) {
        super(context, datas, R.layout.item_class_score_query);
    }

    @Override
    public void convert(PantoViewHolder holder, ClassBean data) {
        // The name is shown unchanged, and the row carries no click handling of its own.
        holder.setTextForTextView(R.id.tv_class_score_query_name, data.getClassName());
    }
}
