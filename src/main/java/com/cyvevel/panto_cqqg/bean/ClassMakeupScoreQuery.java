/*
 * Groups one student's make-up results: name, student number and a list of per-course make-up
 * details.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 班级体育补考成绩：一名学生各科的补考情况
 */
public class ClassMakeupScoreQuery {

    private String StudentName;
    private String StudentNo;
    /**
     * Nothing here assigns this list, so check for null before iterating.
     */
    private List<ClassMakeupDetail> CourseScore;

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public List<ClassMakeupDetail> getCourseScore() {
        return CourseScore;
    }
}
