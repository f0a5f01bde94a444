package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ActionsBean;

import java.util.List;

/**
 * 应用的二级功能列表: one row per action of the app that the user may open.
 */
public class UserTypeAdapter extends PantoAdapter<ActionsBean> {

    public UserTypeAdapter(Context context, List<ActionsBean> actions, int appNum) {
        super(context, actions, R.layout.item_user_type);
    }

    @Override
    public void convert(PantoViewHolder holder, ActionsBean data) {
        holder.setTextForTextView(R.id.tv_item_user_type_name, data.getName());
    }
}
