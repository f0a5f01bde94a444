/*
 * Holds one student's score summary for a course in a semester. It has the average, total, highest
 * and lowest scores, the student, class, course and semester IDs, the student number, an avatar
 * URL, a name and a stage label in type. All scores are kept as Strings, so callers must parse
 * them before comparing or charting them. A missing or non-numeric value only shows up at that
 * point. The class implements Serializable, so an instance can travel whole between components.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学生有限公司各阶段总成绩
 */

public class StudentScoreListBean implements Serializable {

    /**
     * AvgScore : 85.5
     * SemesterID : 1512fdfb-6243-4bb8-9b59-efd1b25e4f00
     * TeachingClassID : 6ab7dee5-b78f-4d2a-9390-0e4c6b4c23d8
     * CourseID : ddf946f8-ffcf-4636-aa6b-cf648c5d83ff
     * StudentID : 354e21c8-cf9a-4d7d-815f-b910b5531e72
     * StudentNo : A1
     * AvatarUrl : null
     * TotalScore : 85.5
     * HighestScore : 103.0
     * MinimumScore : 50.0
     * type : 第2阶段成绩
     */

    private String AvgScore;
    private String SemesterID;
    private String TeachingClassID;
    private String CourseID;
    private String StudentID;
    private String StudentNo;
    /**
     * May be null, as in the sample above, so code that loads an avatar must handle a null value.
     */
    private String AvatarUrl;
    /**
     * Name is not among the sample keys above, unlike the other fields.
     */
    private String Name;
    private String TotalScore;
    private String HighestScore;
    private String MinimumScore;

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String AvgScore) {
        this.AvgScore = AvgScore;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getTeachingClassID() {
        return TeachingClassID;
    }

    public void setTeachingClassID(String TeachingClassID) {
        this.TeachingClassID = TeachingClassID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String StudentNo) {
        this.StudentNo = StudentNo;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.TotalScore = TotalScore;
    }

    public String getHighestScore() {
        return HighestScore;
    }

    public void setHighestScore(String HighestScore) {
        this.HighestScore = HighestScore;
    }

    public String getMinimumScore() {
        return MinimumScore;
    }

    public void setMinimumScore(String MinimumScore) {
        this.MinimumScore = MinimumScore;
    }


    /**
     * type is declared after the accessors and starts with a lowercase letter, unlike the other
     * fields; its sample value is a stage label naming which stage's score this row holds.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
