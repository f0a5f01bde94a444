/*
 * Feeds a ListView with one row per lesson of a day's timetable, filling each row from a
 * DayCourseInfo and the CourseResult inside it. getView reuses a recycled row when it gets one,
 * keeping the bound ViewHolder in the row's tag, and rewrites every text field on each call so no
 * text from an earlier lesson survives. The row's colour bar and attendance area depend on whether
 * the lesson has a teacher and on the user type read from shared preferences. Three buttons on the
 * row each open DisciplineActivity with the same course and a different Type extra.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.DisciplineActivity;
import com.cyvevel.panto_cqqg.bean.CourseResult;
import com.cyvevel.panto_cqqg.bean.DayCourseInfo;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.List;

public class DayCourseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list show up after the ListView
     * redraws. A null list counts as empty in getCount and getItem.
     */
    private List<DayCourseInfo> mDayCourse;

    public DayCourseAdapter(Context mContext, List<DayCourseInfo> mDayCourse) {
        this.mContext = mContext;
        this.mDayCourse = mDayCourse;
    }

    @Override
    public int getCount() {
        return mDayCourse == null ? 0 : mDayCourse.size();
    }

    @Override
    public DayCourseInfo getItem(int position) {
        return mDayCourse == null ? null : mDayCourse.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ListView gets no distinct per-row ids from this adapter.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when nothing is recycled. The tag is the only place the
        // holder is kept, so a recycled row must have come from this adapter.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_curriculum_day_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly instead of through getItem. With a null list getCount returns 0,
        // so the ListView never asks for a row.
        DayCourseInfo dayCourseInfo = mDayCourse.get(position);
        // Final because the three click listeners below capture it.
        final CourseResult course = dayCourseInfo.getCourse();

        holder.tvCurriculumLesson.setText(dayCourseInfo.getLessons());
        holder.tvCurriculumStartTime.setText(dayCourseInfo.getStartTime());
        holder.tvCurriculumEndTime.setText(dayCourseInfo.getEndTime());
        // Each field falls back to an empty string, so a recycled row never keeps the previous
        // lesson's text.
        if (course.getCourse() != null && !TextUtils.isEmpty(course.getCourse())) {
            holder.tvCurriculumCourse.setText(course.getCourse());
        } else {
            holder.tvCurriculumCourse.setText("");
        }

        // Building and room are joined with no separator, so building "A" and room "101" show as
        // "A101". Only a null building leads to the empty fallback.
        if (course.getBuilding() != null && !TextUtils.isEmpty(course.getBuilding() + course.getClassRoom())) {
            holder.tvCurriculumClass.setText(course.getBuilding() + course.getClassRoom());
        } else {
            holder.tvCurriculumClass.setText("");
        }

        if (course.getTeacher() != null && !TextUtils.isEmpty(course.getTeacher())) {
            holder.tvCurriculumTeacher.setText(course.getTeacher());
        } else {
            holder.tvCurriculumTeacher.setText("");
        }

        // With user type "2", the colour bar still reflects whether a teacher is set, but the
        // attendance area is always hidden. With any other type, the attendance area shows only
        // for lessons that have a teacher.
        if ("2".equals(SharedPrefrenceUtil.getUserType(mContext))) {
            if (course.getTeacher() == null) {
                holder.mViewLin.setBackgroundResource(R.color.text_color_light_gray);
            } else {
                holder.mViewLin.setBackgroundResource(R.color.text_color_blue);
            }
            // INVISIBLE rather than GONE, so the row keeps the same height whether or not the area
            // shows.
            holder.mRlAttendance.setVisibility(View.INVISIBLE);
        } else {
            if (course.getTeacher() == null) {
                holder.mViewLin.setBackgroundResource(R.color.text_color_light_gray);
                holder.mRlAttendance.setVisibility(View.INVISIBLE);
            } else {
                holder.mViewLin.setBackgroundResource(R.color.text_color_blue);
                holder.mRlAttendance.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are replaced on every bind, so a recycled row always opens the course it
        // currently shows.
        holder.tvCurriculumDiscipline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                // The course object itself goes into the extra, which compiles only because
                // CourseResult fits one of Intent's putExtra types, such as Serializable or
                // Parcelable.
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "discipline");
                mContext.startActivity(intent);
            }
        });

        // Same target activity as the discipline button. Only the Type value differs: "attendance"
        // here and "score" for the operation button below.
        holder.tvCurriculumStudentAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "attendance");
                mContext.startActivity(intent);
            }
        });

        holder.tvCurriculumOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DisciplineActivity.class);
                intent.putExtra("courseID", course);
                intent.putExtra("Type", "score");
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_curriculum_lesson)
        TextView tvCurriculumLesson;
        @BindView(R.id.tv_curriculum_start_time)
        TextView tvCurriculumStartTime;
        @BindView(R.id.tv_curriculum_end_time)
        TextView tvCurriculumEndTime;
        @BindView(R.id.tv_curriculum_course)
        TextView tvCurriculumCourse;
        @BindView(R.id.tv_curriculum_class)
        TextView tvCurriculumClass;
        @BindView(R.id.tv_curriculum_teacher)
        TextView tvCurriculumTeacher;
        @BindView(R.id.view_lin)
        View mViewLin;
        @BindView(R.id.rl_curriculum_attendance)
        RelativeLayout mRlAttendance;
        @BindView(R.id.tv_curriculum_discipline)
        TextView tvCurriculumDiscipline;
        @BindView(R.id.tv_curriculum_student_attendance)
        TextView tvCurriculumStudentAttendance;
        @BindView(R.id.tv_curriculum_operation)
        TextView tvCurriculumOperation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
