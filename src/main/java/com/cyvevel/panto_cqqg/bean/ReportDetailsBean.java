/*
 * Serializable report record: id, number, title, status, summary, three opinion texts, an image
 * list and a float score. Each setter overwrites one field and each getter returns it. There is no
 * validation, so empty or null opinions pass through as set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailsBean implements Serializable {

    private String ReportID;
    private String ReportNo;
    private String Title;
    /**
     * Status here is a String, whereas SickDetailsBean and ParadeDetailResult keep Status as an
     * int, so comparisons differ from class to class.
     */
    private String Status;
    private String Summary;
    private String TeacherOpinion;
    private String EnterpriseOpinion;
    private String EmploymentOpinion;

    /**
     * Holds image references as a list of Strings. It is null until setImgs is called, and the
     * setter keeps the caller's list reference, so later changes to that list show through.
     */
    private List<String> Imgs;

    /**
     * A float defaulting to 0.0f, so a report never scored and one scored 0 look the same.
     */
    private float Score;

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public String getReportNo() {
        return ReportNo;
    }

    public void setReportNo(String ReportNo) {
        this.ReportNo = ReportNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getTeacherOpinion() {
        return TeacherOpinion;
    }

    public void setTeacherOpinion(String TeacherOpinion) {
        this.TeacherOpinion = TeacherOpinion;
    }

    public String getEnterpriseOpinion() {
        return EnterpriseOpinion;
    }

    public void setEnterpriseOpinion(String EnterpriseOpinion) {
        this.EnterpriseOpinion = EnterpriseOpinion;
    }

    public String getEmploymentOpinion() {
        return EmploymentOpinion;
    }

    public void setEmploymentOpinion(String EmploymentOpinion) {
        this.EmploymentOpinion = EmploymentOpinion;
    }
}
