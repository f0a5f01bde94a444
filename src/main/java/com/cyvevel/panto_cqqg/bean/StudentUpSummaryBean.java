/*
 * Carries a teacher's review of one student report: reviewer user ID, report ID, a numeric score,
 * a written opinion and a status code. Score is a float and Status an int, so both read 0 until
 * set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 教师批阅实体类
 */

public class StudentUpSummaryBean implements Serializable {

    /**
     * UserID : f23e4393-58d6-4d21-a61c-6d7c37f8dc13
     * ReportID : b9c6666b-56ab-4d5c-96d7-13f6f3f74c0c
     * Score : 80.0
     * Opinion :
     * Status : 5
     */

    private String UserID;
    private String ReportID;
    private float Score;
    /**
     * May be empty, as the sample shows; nothing here requires text.
     */
    private String Opinion;
    /**
     * No status codes are defined here; the sample value is 5.
     */
    private int Status;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float Score) {
        this.Score = Score;
    }

    public String getOpinion() {
        return Opinion;
    }

    public void setOpinion(String Opinion) {
        this.Opinion = Opinion;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
