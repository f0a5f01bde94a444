/*
 * Shows a list of evaluation records, each drawn as a title, a standard text and an arrow icon,
 * and reuses recycled rows through a ViewHolder kept in the row's tag. The title joins up to three
 * name levels with hyphens. The standard text is the record's remark with every "<br/>" removed. A
 * record whose flag is set is drawn dimmed, with grey text and a faint icon, while other records
 * get back the colours the layout first gave them.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.HeaderTeacherEvaluateBean;
import com.cyvevel.panto_cqqg.utils.TextUtils;

import java.util.List;

public class HeaderTeacherAdapter extends BaseAdapter {

    private List<HeaderTeacherEvaluateBean.RecordListDetailBean> lists;
    private Context mContext;

    public HeaderTeacherAdapter(Context context, List<HeaderTeacherEvaluateBean.RecordListDetailBean> lists) {

        mContext = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_evaluate, null);
            viewHolder.right = convertView.findViewById(R.id.iv_right_click);
            viewHolder.standard = convertView.findViewById(R.id.tv_teacher_eval_standard);
            viewHolder.title = convertView.findViewById(R.id.tv_evaluate_title);
            // The layout's own text colours are captured once per inflated row, so a recycled row
            // that was dimmed can be restored exactly in the unflagged branch.
            viewHolder.titleColors = viewHolder.title.getTextColors();
            viewHolder.standardColors = viewHolder.standard.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The title stops at the first missing name level: no first name gives a fixed
        // placeholder, first only gives "A", first and second give "A-B", and all three give
        // "A-B-C". A third name is ignored when the second is null.
        if (lists.get(position).getFirstName() == null) {

            viewHolder.title.setText("暂时没有指标");
        } else if (lists.get(position).getSecondName() == null) {

            viewHolder.title.setText(lists.get(position).getFirstName());
        } else if (lists.get(position).getThirdName() == null) {

            viewHolder.title.setText(lists.get(position).getFirstName() + "-" + lists.get(position).getSecondName());
        } else {
            viewHolder.title.setText(lists.get(position).getFirstName() + "-" + lists.get(position).getSecondName() + "-" + lists.get(position).getThirdName());
        }
        viewHolder.title.getText().toString();
        TextUtils.setBoldTextForTextView(viewHolder.title);
        // The remark is dereferenced directly, so each record needs a non-null remark. replaceAll
        // reads "<br/>" as a regex, which matches the literal tag here, so "a<br/>b" becomes "ab".
        String remark = lists.get(position).getRemark();
        String newRemark1 = remark.replaceAll("<br/>", "");
        viewHolder.standard.setText(newRemark1);
        // Both branches set both colours and the alpha, because a recycled row keeps whatever the
        // previous record left on it; an alpha of 60 out of 255 leaves the icon about a quarter
        // opaque.
        if (lists.get(position).isFlag()) {

            viewHolder.title.setTextColor(Color.parseColor("#858585"));
            viewHolder.standard.setTextColor(Color.parseColor("#858585"));
            viewHolder.right.setImageAlpha(60);
        } else {
            viewHolder.title.setTextColor(viewHolder.titleColors);
            viewHolder.standard.setTextColor(viewHolder.standardColors);
            viewHolder.right.setImageAlpha(255);
        }
        return convertView;
    }

    /**
     * Holds the row's views together with their original colour lists, and is stored in the row's
     * tag when the row is inflated.
     */
    static class ViewHolder {
        ImageView right;
        TextView title, standard;
        ColorStateList titleColors, standardColors;
    }


}
