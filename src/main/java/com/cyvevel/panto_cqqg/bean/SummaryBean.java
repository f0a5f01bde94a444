/*
 * Read-only internship summary of one student as a teacher reviews it. It combines the student's
 * text and images with figures for the whole internship: the clock-in count, the weekly and
 * monthly report averages, the score for this review type, and the teacher's opinion and comment.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师查看的学生实习总结详情（评价审核、实习评估）
 */
public class SummaryBean implements Serializable {

    /**
     * ID : 学生ID
     * StudentName : 学生姓名
     * Summary : 总结内容
     * Imgs : 图片地址
     * CheckIn : 打卡次数
     * WeekAVGScore : 周报平均分
     * MonthAVGScore : 月报平均分
     * Score : 本类型的评分
     * Opinion : 实习评估意见
     * Comment : 老师评语
     * NextID : 同一列表中下一位学生的ID，最后一位为空
     */
    private String ID;
    private String StudentName;
    private String Summary;
    private List<String> Imgs;
    /**
     * An int count of clock-ins, while the scores and averages beside it are floats.
     */
    private int CheckIn;
    private float WeekAVGScore;
    private float MonthAVGScore;
    private float Score;
    private String Opinion;
    private String Comment;
    private String NextID;

    public String getID() {
        return ID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getSummary() {
        return Summary;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public int getCheckIn() {
        return CheckIn;
    }

    public float getWeekAVGScore() {
        return WeekAVGScore;
    }

    public float getMonthAVGScore() {
        return MonthAVGScore;
    }

    public float getScore() {
        return Score;
    }

    public String getOpinion() {
        return Opinion;
    }

    public String getComment() {
        return Comment;
    }

    /**
     * Follows the same stepping rule as StudentSummaryBean, except that the next ID names a
     * student rather than a report; it is empty on the last student.
     */
    public String getNextID() {
        return NextID;
    }
}
