/*
 * Read-only weekly or monthly report that a teacher marks: the report text and images, the
 * teacher's score and comment, and the ID of the next report, used to step through a list.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师批阅的学生周报/月报详情
 */
public class StudentSummaryBean implements Serializable {

    /**
     * ID : 报告ID
     * StudentName : 学生姓名
     * Title : 标题
     * Summary : 内容
     * Imgs : 图片地址
     * Score : 老师评分
     * TeacherOpinion : 老师评语
     * NextID : 同一列表中下一份报告的ID，最后一份为空
     */
    private String ID;
    private String StudentName;
    private String Title;
    private String Summary;
    private List<String> Imgs;
    /**
     * A float, so a score such as 8.5 is kept as given.
     */
    private float Score;
    private String TeacherOpinion;
    private String NextID;

    public String getID() {
        return ID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public float getScore() {
        return Score;
    }

    public String getTeacherOpinion() {
        return TeacherOpinion;
    }

    /**
     * Empty on the last report of the list; a caller stepping forward has to check for that before
     * it asks for the next report.
     */
    public String getNextID() {
        return NextID;
    }
}
