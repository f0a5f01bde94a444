/*
 * Lists ClassEvaluationRecordBean entries as three labelled text lines for class, teacher and
 * time. The role set at construction stays fixed for the adapter's life and decides which label
 * and value fill the first two lines. Row views are recycled through a ViewHolder kept in the tag.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ClassEvaluationRecordBean;

import java.util.List;

public class ClassEvaluationListAdapter extends BaseAdapter {


    private Context context;
    private List<ClassEvaluationRecordBean> list;
    /**
     * Only the value 1 is treated differently; any other value takes the swapped order.
     */
    private int role;

    public ClassEvaluationListAdapter(Context context, List<ClassEvaluationRecordBean> list, int role) {

        this.context = context;
        this.list = list;
        this.role = role;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ClassEvaluationRecordBean getItem(int position) {
        // The list is read directly, so callers must pass a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.class_evaluation_adapter, null);
            holder.evaluation_class = view.findViewById(R.id.evaluation_class);
            holder.evaluation_teacher = view.findViewById(R.id.evaluation_teacher);
            holder.evaluation_time = view.findViewById(R.id.evaluation_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // role 1 shows the class first; other roles swap class and teacher rows
        if (role == 1) {
            holder.evaluation_class.setText("评课班级 : " + list.get(i).getClassName());
            // TextUtils.isEmpty is true for both null and "". A missing teacher therefore shows
            // the label with nothing after it, rather than the text null.
            if (TextUtils.isEmpty(list.get(i).getTeacher())) {
                holder.evaluation_teacher.setText("授课老师 : ");
            } else {
                holder.evaluation_teacher.setText("授课老师 : " + list.get(i).getTeacher());
            }
            holder.evaluation_time.setText("评课时间 : " + list.get(i).getDate());
        } else {
            // Java string concatenation writes a null teacher or class name as the text null in
            // these lines.
            holder.evaluation_class.setText("授课老师 : " + list.get(i).getTeacher());
            holder.evaluation_teacher.setText("评课班级 : " + list.get(i).getClassName());
            holder.evaluation_time.setText("评课时间 : " + list.get(i).getDate());
        }


        return view;
    }

    /**
     * Because this is an inner, non-static class, each holder keeps a reference to its adapter. It
     * caches the three TextViews found once for each inflated row.
     */
    class ViewHolder {
        TextView evaluation_class, evaluation_teacher, evaluation_time;
    }


}
