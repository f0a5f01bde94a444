/*
 * Read-only make-up exam row: the student's name and number, the overall result as text, and the
 * score of each attempt as a list of Integers.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 教学班体育补考成绩：一名学生的补考结果与历次补考分数
 */
public class TeacherMakeupScoreQueryDetail {

    private String StudentName;
    private String StudentNo;
    private String Result;
    private List<Integer> Scores;

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getResult() {
        return Result;
    }

    public List<Integer> getScores() {
        return Scores;
    }
}
