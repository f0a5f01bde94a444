/*
 * Feeds a list of students to an AdapterView, one row each with an avatar, a name and an
 * attendance status badge. getView reuses rows through a tagged ViewHolder and colours the badge
 * from the commit flag and the status text. In edit mode it also shows a select icon. Tapping the
 * avatar or the icon flips that student's selected flag and recounts the selected students into
 * the hosting DisciplineActivity's mStudentNum. It then redraws the list and calls setRightNum, so
 * the context passed in must be that activity whenever edit mode is on.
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
import com.cyvevel.panto_cqqg.activity.DisciplineActivity;
import com.cyvevel.panto_cqqg.bean.StudentsResult;

import java.util.List;

public class DisciplineStudentAdapter extends BaseAdapter {
    private Context mContext;
    private List<StudentsResult> mStudents;
    /**
     * When true, the select icon is shown and both the avatar and the icon take taps.
     */
    private boolean mIsShow; //是否显示编辑图标

    public DisciplineStudentAdapter(Context context, List<StudentsResult> students) {
        this.mContext = context;
        this.mStudents = students;
    }

    /**
     * Only stores the flag; rows already on screen change after the next notifyDataSetChanged.
     */
    public void setIsShow(boolean isShow){
        this.mIsShow=isShow;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return mStudents == null ? 0 : mStudents.size();
    }

    @Override
    public StudentsResult getItem(int position) {
        return mStudents == null ? null : mStudents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell students apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and keeps its holder as the view tag; a recycled row takes
        // its holder back from that tag and skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.discipline_student_item, null);
            holder = new ViewHolder(convertView);     //新建一个ViewHolder类来保存
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();   //进行复用
        }

        StudentsResult studentsResult = mStudents.get(position);
        holder.tvDisciplineStudentName.setText(studentsResult.getStudentName());
        // Glide shows the default avatar image when loading the student's picture fails.
        Glide.with(mContext).load(studentsResult.getImg()).error(R.mipmap.icon_discipline_avatar).into(holder.ivDisciplineAvatar);

        // isCommit 0 gives the plain status background. A value of 1 picks one of nine backgrounds
        // by status text, and unknown text shares the 其他 background. Any other value leaves the
        // background the recycled row already had.
        if (studentsResult.getIsCommit() == 0) {
            holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_discipline_student_status);
        } else if (studentsResult.getIsCommit() == 1) {
            if ("正常".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_one_shape);
            } else if ("迟到".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_two_shape);
            } else if ("早退".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_three_shape);
            } else if ("缺勤".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_four_shape);
            } else if ("病假".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_five_shape);
            } else if ("事假".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_six_shape);
            } else if ("公假".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_seven_shape);
            } else if ("其他".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
            } else if ("请假".equals(studentsResult.getStatusName())) {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_ten_shape);
            } else {
                holder.tvDisciplineStatus.setBackgroundResource(R.drawable.bg_text_eight_shape);
            }
        }

        // The text is set in every case, so uncommitted rows also show whatever status name the
        // record carries.
        holder.tvDisciplineStatus.setText(studentsResult.getStatusName());

        // Both branches set visibility, and the selected branch also sets the image, so a recycled
        // row does not keep the previous student's icon.
        if (mIsShow) {
            holder.ivdisciplineSelect.setVisibility(View.VISIBLE);
            if (studentsResult.isSelect()) {
                holder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_select);
            } else {
                holder.ivdisciplineSelect.setImageResource(R.mipmap.icon_discipline_avatar_unselected);
            }
        } else {
            holder.ivdisciplineSelect.setVisibility(View.GONE);
        }

        // Both listeners capture this row's student, so rebinding a recycled row in edit mode
        // replaces them with listeners for the new student.
        if (mIsShow) {
            holder.ivDisciplineAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is rebuilt from 0 on every tap rather than adjusted. Example: with
                    // one of three students selected, tapping an unselected one makes the loop
                    // count 2 before the redraw and setRightNum.
                    studentsResult.setSelect(!studentsResult.isSelect());
                    ((DisciplineActivity) mContext).mStudentNum = 0;
                    for (StudentsResult mStudent : mStudents) {
                        if (mStudent.isSelect()) {
                            ((DisciplineActivity) mContext).mStudentNum++;
                        }
                    }
                    // The redraw is what switches the select icon's image for the tapped row.
                    notifyDataSetChanged();
                    ((DisciplineActivity) mContext).setRightNum();
                }
            });

            holder.ivdisciplineSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle and recount as the avatar listener, so either tap target gives
                    // the same result.
                    studentsResult.setSelect(!studentsResult.isSelect());
                    ((DisciplineActivity) mContext).mStudentNum = 0;
                    for (StudentsResult mStudent : mStudents) {
                        if (mStudent.isSelect()) {
                            ((DisciplineActivity) mContext).mStudentNum++;
                        }
                    }
                    notifyDataSetChanged();
                    ((DisciplineActivity) mContext).setRightNum();
                }
            });
        }

        return convertView;
    }

    static
    class ViewHolder {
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
