/*
 * Shows a list of enterprises, each row with the enterprise name and a flag icon that follows the
 * bean's isOK state; PantoAdapter gets the row layout here and calls convert once for each bean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.EnterpriseListBean;

import java.util.List;

public class SelectEnterpriseAdapter extends PantoAdapter<EnterpriseListBean> {

    public SelectEnterpriseAdapter(Context context, List<EnterpriseListBean> datas) {
        super(context, datas, R.layout.item_select_enterprise);

    }

    @Override
    public void convert(PantoViewHolder holder, EnterpriseListBean data) {

        holder.setTextForTextView(R.id.tv_enterprise_name, data.getEnterpriseName());

        ImageView imageView = holder.getView(R.id.iv_flag);
        // Both branches set an image, so a row always shows exactly one of the two icons for its
        // current bean.
        if (data.isOK()) {
            imageView.setImageResource(R.mipmap.icon_discipline_avatar_select);
        } else {
            imageView.setImageResource(R.mipmap.icon_discipline_avatar_unselected);
        }

    }
}
