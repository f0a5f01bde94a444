package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.EvaluateClassListBean;

import java.util.List;

/**
 * 班主任测评顶部的班级弹窗: one row per class (BJMC). The list may still be null when the popup
 * opens before the class list has loaded; it then shows no rows.
 */
public class PopupListAdapter extends PantoAdapter<EvaluateClassListBean.RecordListDetailBean> {

    public PopupListAdapter(Context context, List<EvaluateClassListBean.RecordListDetailBean> datas) {
        super(context, datas, R.layout.item_popu_list);
    }

    @Override
    public void convert(PantoViewHolder holder, EvaluateClassListBean.RecordListDetailBean data) {
        holder.setTextForTextView(R.id.tv_popup_list, data.getBJMC());
    }
}
