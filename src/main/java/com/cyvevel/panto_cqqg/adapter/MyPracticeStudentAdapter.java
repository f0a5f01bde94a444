/*
 * Renders each StudentInfoBean as a row with name, class name and a round avatar. It relies on
 * PantoAdapter for row creation and supplies only the per-item binding in convert.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.StudentInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyPracticeStudentAdapter extends PantoAdapter<StudentInfoBean> {
    public MyPracticeStudentAdapter(Context context, List<StudentInfoBean> datas) {
        super(context, datas, R.layout.item_my_practice_student);
    }

    @Override
    public void convert(PantoViewHolder holder, StudentInfoBean data) {
        holder.setTextForTextView(R.id.tv_name, data.getName());
        holder.setTextForTextView(R.id.tv_class_name, data.getClassName());
        CircleImageView imageView = holder.getView(R.id.civ_avatar);

        // Glide loads the image from getImg into the avatar and shows icon_final_default if the
        // load fails, so a bad or missing image still leaves a picture in the row.
        Glide.with(context).load(data.getImg()).error(R.mipmap.icon_final_default).into(imageView);
    }
}
