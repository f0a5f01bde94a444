/*
 * Bundles the filters of a score query so they can be passed between screens. Setters fill it, and
 * getters read back the type, semester, class ID and course. It is Serializable, so it can travel
 * in an Intent.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * The conditions of a score query, handed between the score screens. Type "1" is a teacher's
 * query, "2" a head teacher's.
 */
public class ScoreInquireConditionBean implements Serializable {
    /**
     * Type is the string "1" or "2", not an int, so compare it with equals rather than ==.
     */
    private String Type;
    private String SemesterID;
    private String XqName;
    private String ClassID;
    private String ClassName;
    private String CourseID;

    /**
     * Returns the same string that was set, or null if it was never set.
     */
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        this.SemesterID = semesterID;
    }

    public void setXqName(String xqName) {
        this.XqName = xqName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        this.ClassID = classID;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        this.CourseID = courseID;
    }
}
