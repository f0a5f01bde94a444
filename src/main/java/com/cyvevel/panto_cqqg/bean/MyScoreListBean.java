/*
 * One course's total for the semester.
 */
package com.cyvevel.panto_cqqg.bean;


/**
 * 一门课程的学期总成绩
 */
public class MyScoreListBean {

    private String CourseID;
    private String CourseName;
    /**
     * A float, so a total such as 85.5 keeps its fraction.
     */
    private float TotalScore;

    public String getCourseID() {
        return CourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public float getTotalScore() {
        return TotalScore;
    }
}
