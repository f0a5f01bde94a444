/*
 * Shows a teacher's classes as a plain list, one class name per row, read from TeacherClassResult.
 * getView inflates the item layout only for new row views and keeps the single TextView in a
 * ViewHolder on the view's tag. When a view is reused, only its text is reset.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.TeacherClassResult;

import java.util.List;

public class CurriculumMyCourseAdapter extends BaseAdapter {
    private Context mContext;
    private List<TeacherClassResult> mMyClass;

    public CurriculumMyCourseAdapter(Context context, List<TeacherClassResult> myClass) {
        mContext = context;
        mMyClass = myClass;
    }

    @Override
    public int getCount() {
        return mMyClass == null ? 0 : mMyClass.size();
    }

    @Override
    public TeacherClassResult getItem(int position) {
        // A null list yields null items, which is consistent with getCount reporting zero.
        return mMyClass == null ? null : mMyClass.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so ids do not identify a class; getItem(position) does.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adpter_curriculum_my_class_item, null);
            holder.mCurriculumClass = convertView.findViewById(R.id.tv_curriculum_my_class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCurriculumClass.setText(mMyClass.get(position).getClassName());
        return convertView;
    }

    static class ViewHolder {
        private TextView mCurriculumClass;
    }
}
