/*
 * One student's sports score row: identity, a whole-number total and the per-course scores behind
 * it.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 班级体育成绩：一名学生的总分与各科成绩
 */
public class ClassScoreQueryDetail {

    private String StudentName;
    private String StudentNo;
    /**
     * An int, so an unfilled total reads as 0, the same as a real score of zero.
     */
    private int SumScore;
    private List<CourseScoreBean> CourseScore;

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public int getSumScore() {
        return SumScore;
    }

    public List<CourseScoreBean> getCourseScore() {
        return CourseScore;
    }
}
