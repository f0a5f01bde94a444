/*
 * Shows one student per row with name, student number and total score. A row click opens
 * ScoreDetailsActivity. The query context given at construction is written into the clicked row's
 * own bean just before it is sent, so the detail screen gets one object that holds both the score
 * and the query.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ScoreDetailsActivity;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.StudentScoreListBean;

import java.util.List;

/**
 * 成绩查询中一个分数段的学生。点击一名学生，带上查询条件（type、学期、教学班、课程）和班级平均分
 * 打开 ScoreDetailsActivity。
 */
public class NewScoreQuerySubjectAdapter extends PantoAdapter<StudentScoreListBean> {

    /**
     * Query context shared by every row and set once at construction. A new query needs a new
     * adapter.
     */
    private String type;
    private String courseID;
    private String semesterID;
    private String classID;
    private String avgScore;

    public NewScoreQuerySubjectAdapter(Context context, List<StudentScoreListBean> datas, String type, String courseID,
                                       String semesterID, String classID, String avgScore) {
        super(context, datas, R.layout.item_new_score_query_subject);
        this.type = type;
        this.courseID = courseID;
        this.semesterID = semesterID;
        this.classID = classID;
        this.avgScore = avgScore;
    }

    @Override
    public void convert(PantoViewHolder holder, final StudentScoreListBean data) {
        holder.setTextForTextView(R.id.tv_name, data.getName());
        holder.setTextForTextView(R.id.tv_student_no, data.getStudentNo());
        holder.setTextForTextView(R.id.tv_total_score, data.getTotalScore() + "分");
        // The listener is set again on each bind, so a reused row opens the student it now shows,
        // captured through the final data.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query fields are written onto the list's own bean, so that bean keeps them
                // after the detail screen returns.
                data.setType(type);
                data.setSemesterID(semesterID);
                data.setTeachingClassID(classID);
                // courseID is written only when one was given; otherwise the bean keeps the course
                // it already had.
                if (courseID != null) {
                    data.setCourseID(courseID);
                }
                data.setAvgScore(avgScore);
                Intent intent = new Intent(context, ScoreDetailsActivity.class);
                // The bean travels as an intent extra, so StudentScoreListBean has to be
                // Serializable or Parcelable.
                intent.putExtra("scoreQuery", data);
                context.startActivity(intent);
            }
        });
    }
}
