/*
 * Binds one student row for inspection selection through PantoAdapter's convert hook, using the
 * item_inspection layout: an avatar loaded by Glide, a name line, a class line and a tick icon
 * that follows the bean's select flag.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.InspectionStudentBean;

import java.util.List;

public class InspectionSelectAdapter extends PantoAdapter<InspectionStudentBean> {

    public InspectionSelectAdapter(Context context, List<InspectionStudentBean> datas) {
        super(context, datas, R.layout.item_inspection);
    }


    @Override
    public void convert(PantoViewHolder holder, InspectionStudentBean data) {
        // The same default avatar is shown while loading and when loading fails, so a missing or
        // broken image still shows a face.
        Glide.with(context).load(data.getImg())
                .placeholder(R.mipmap.icon_discipline_avatar)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(R.mipmap.icon_discipline_avatar)
                .into((ImageView) holder.getView(R.id.iv_avatar));
        // Name, sex and getDrom are joined on one line with six spaces between each.
        holder.setTextForTextView(R.id.tv_name, data.getName()+"      "+data.getSex()+"      "+data.getDrom());
        holder.setTextForTextView(R.id.tv_class, data.getClazz());
        ImageView iv_flag = holder.getView(R.id.iv_flag);
        // Both branches set the icon, so a recycled row never keeps another student's state.
        if (data.isSelect()) {
            iv_flag.setImageResource(R.mipmap.icon_apply_for_practice_ok);
        } else {
            iv_flag.setImageResource(R.mipmap.icon_apply_for_practice_select);
        }
    }

}
