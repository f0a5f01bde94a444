/*
 * The head teacher's score analysis for one semester and one class, with one CourseListBean per
 * course.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 班主任成绩分析：学期、班级及各课程（"全部"在前）的分析
 */
public class ScoreDetailsBean {

    private String SemesterID;
    private String ClassID;
    /**
     * The entry for all courses comes first, so a loop over real courses starts at index 1.
     */
    private List<CourseListBean> CourseList;

    public String getSemesterID() {
        return SemesterID;
    }

    public String getClassID() {
        return ClassID;
    }

    public List<CourseListBean> getCourseList() {
        return CourseList;
    }
}
