/*
 * Lists lesson labels, one per row, and forces each row to the fixed height passed in at
 * construction. getView reuses its cached views through the view's tag and sets the label text. It
 * then resizes the label and both divider views through applyRowHeight, so all three share the
 * same height.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;

import java.util.List;

public class CurriculumMaxLessonAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> maxLesson;
    /**
     * The row height in pixels, applied to the views of every row.
     */
    private int mHeight;

    public CurriculumMaxLessonAdapter(Context context, List<String> maxLesson, int height) {
        mContext = context;
        this.maxLesson = maxLesson;
        this.mHeight = height;
    }

    @Override
    public int getCount() {
        return maxLesson == null ? 0 : maxLesson.size();
    }

    @Override
    public String getItem(int position) {
        return maxLesson == null ? null : maxLesson.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.curriculum_max_lesson, null);
            holder.mTvMaxLesson = convertView.findViewById(R.id.tv_curriculum_max_lesson);
            holder.mViewLin = convertView.findViewById(R.id.view_lin_left);
            holder.mViewLinRight = convertView.findViewById(R.id.view_lin_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvMaxLesson.setText(maxLesson.get(position));


        applyRowHeight(holder.mTvMaxLesson);
        applyRowHeight(holder.mViewLin);
        applyRowHeight(holder.mViewLinRight);
        return convertView;
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams, which means its parent in the
     * item layout is a RelativeLayout; any other parent type makes the cast throw
     * ClassCastException. Calling setLayoutParams again is what makes the view request a new
     * layout with the changed height.
     */
    public void applyRowHeight(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                view.getLayoutParams();
        params.height = mHeight;
        view.setLayoutParams(params);
    }

    static class ViewHolder {
        private TextView mTvMaxLesson;
        private View mViewLin;
        private View mViewLinRight;

    }
}
