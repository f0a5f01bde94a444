/*
 * Backs the self-study roll-call student list: each row shows a student's avatar, name and
 * attendance status, plus a check icon in selection mode. setIsShow switches that mode. Tapping
 * the avatar or the check icon flips the student's select flag, recounts the selected students
 * into the hosting SelfStudyRegisterActivity's mStudentNum and calls its setRightNum. The click
 * handlers cast the context, so the adapter must be created with that activity as its context.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.SelfStudyRegisterActivity;
import com.cyvevel.panto_cqqg.bean.StudentsResult;

import java.util.List;

public class SelfStudyRegisterAdapter extends BaseAdapter {
    private Context mContext;
    //数据
    private List<StudentsResult> mStudents;
    /**
     * Selection-mode flag, read on every getView, so a change shows only after the list redraws,
     * e.g. through notifyDataSetChanged.
     */
    private boolean mIsShow;

    public SelfStudyRegisterAdapter(Context context, List<StudentsResult> listData) {
        this.mContext = context;
        this.mStudents = listData;
    }

    public void setIsShow(boolean isShow){
        this.mIsShow = isShow;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never asks getView for a position.
        return mStudents == null ? 0 : mStudents.size();
    }

    @Override
    public StudentsResult getItem(int position) {
        return mStudents == null ? null : mStudents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row is reused with the holder kept in its tag, which avoids new view lookups;
        // only brand-new rows are inflated and bound.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.discipline_student_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below toggle the student shown in this row.
        final StudentsResult studentsResult = mStudents.get(position);
        viewHolder.tvDisciplineStudentName.setText(studentsResult.getStudentName());
        // Glide loads the avatar from getImg in the background and shows the default avatar icon
        // if loading fails.
        Glide.with(mContext)
                .load(studentsResult.getImg())
                .error(R.mipmap.icon_discipline_avatar)
                .into(viewHolder.ivDisciplineAvatar);
        // isCommit 0, marked as not yet called, uses the neutral status background; isCommit 1
        // picks a background by the status name text.
        if (studentsResult.getIsCommit() == 0) {
            //未点名
            viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_discipline_student_status);
        } else if (studentsResult.getIsCommit() == 1) {
            //该考勤类型
            if ("正常".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_one_shape);
            } else if ("迟到".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_two_shape);
            } else if ("早退".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_three_shape);
            } else if ("缺勤".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_four_shape);
            } else if ("病假".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_five_shape);
            } else if ("事假".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_six_shape);
            } else if ("公假".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_seven_shape);
            } else if ("其他".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
            } else if ("请假".equals(studentsResult.getStatusName())) {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_ten_shape);
            } else {
                viewHolder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
            }
        }
        // The status text is set for every row whatever isCommit holds.
        viewHolder.tvDisciplineStatus.setText(studentsResult.getStatusName());
        // In selection mode the check icon is shown and follows isSelect; outside it the icon is
        // set to GONE so it takes no space.
        if (mIsShow) {
            viewHolder.ivdisciplineSelect.setVisibility(View.VISIBLE);
            if (studentsResult.isSelect()) {
                viewHolder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_select);
            } else {
                viewHolder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_unselected);
            }
        } else {
            viewHolder.ivdisciplineSelect.setVisibility(View.GONE);
        }
        if (mIsShow) {
            // Both listeners do the same work: flip this student's flag, then count the selected
            // students afresh over the whole list instead of adding or subtracting one, so
            // mStudentNum matches the data after any number of taps. E.g. three students with two
            // selected: tapping an unselected one makes the count 3. notifyDataSetChanged redraws
            // the check icons, and then setRightNum is called on the activity.
            viewHolder.ivDisciplineAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    studentsResult.setSelect(!studentsResult.isSelect());
                    ((SelfStudyRegisterActivity)mContext).mStudentNum = 0;
                    for (StudentsResult studentsResult : mStudents) {
                        if (studentsResult.isSelect()){

                            ((SelfStudyRegisterActivity)mContext).mStudentNum++;
                        }
                    }
                    notifyDataSetChanged();
                    ((SelfStudyRegisterActivity) mContext).setRightNum();
                }
            });
            viewHolder.ivdisciplineSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    studentsResult.setSelect(!studentsResult.isSelect());
                    ((SelfStudyRegisterActivity)mContext).mStudentNum = 0;
                    for (StudentsResult studentsResult : mStudents) {
                        if (studentsResult.isSelect()){

                            ((SelfStudyRegisterActivity)mContext).mStudentNum++;
                        }
                    }
                    notifyDataSetChanged();
                    ((SelfStudyRegisterActivity) mContext).setRightNum();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_discipline_avatar)
        ImageView ivDisciplineAvatar;
        @BindView(R.id.tv_discipline_status)
        TextView tvDisciplineStatus;
        @BindView(R.id.tv_discipline_student_name)
        TextView tvDisciplineStudentName;
        @BindView(R.id.ivdiscipline_select)
        ImageView ivdisciplineSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
