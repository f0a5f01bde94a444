/*
 * Holds one student's sports exam result in a teaching class: name, number, exam status, numeric
 * score and grade. It is read through getters only.
 */
package com.cyvevel.panto_cqqg.bean;


/**
 * 教学班体育成绩：一名学生在所选考试中的得分
 */
public class ApplicationTeacherScoreQuery {

    private String StudentName;
    private String StudentNo;
    private String ExamStatus;
    /**
     * A primitive int, so a score that is never set reads as 0.
     */
    private int Score;
    private String ScoreGrade;

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getExamStatus() {
        return ExamStatus;
    }

    public int getScore() {
        return Score;
    }

    public String getScoreGrade() {
        return ScoreGrade;
    }
}
