package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A lesson of the class on the day of a patrol or an evaluation. IsLessons is 1 for the lesson
 * under way; Lessons names the period.
 */
public class CoursesResult implements Serializable {
    private String CourseID;
    private String CourseName;
    private String Teacher;
    private String TeacherID;
    private String Lessons;
    private int IsLessons;

    public String getCourseID() {
        return CourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getTeacher() {
        return Teacher;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getLessons() {
        return Lessons;
    }

    public int getIsLessons() {
        return IsLessons;
    }
}
