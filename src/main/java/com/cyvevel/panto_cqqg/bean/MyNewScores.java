/*
 * Data for the My Scores page: the student's name, class and photo, the semester queried, and one
 * total per course.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 我的成绩：学生信息与所选学期各科总成绩
 */
public class MyNewScores {

    private String StudentName;
    private String CalssName;
    private String Imageurl;
    private String SemesterID;
    /**
     * Each element holds one course's float total; the list is null if nothing filled it.
     */
    private List<MyScoreListBean> MyScoreList;

    public String getStudentName() {
        return StudentName;
    }

    public String getCalssName() {
        return CalssName;
    }

    public String getImageurl() {
        return Imageurl;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public List<MyScoreListBean> getMyScoreList() {
        return MyScoreList;
    }
}
