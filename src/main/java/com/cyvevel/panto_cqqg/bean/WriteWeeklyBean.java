/*
 * Collects the fields for submitting or saving a draft weekly report: the report, school and
 * student IDs, the period number, the report type, the publisher user type, a title and a summary.
 * The three codes are ints that read 0 when unset, so a forgotten setter leaves 0 in place rather
 * than failing. Setters store values as given, and nothing checks that the IDs or title are
 * filled.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 提交（草稿）周报实体
 */

public class WriteWeeklyBean implements Serializable {

    /**
     * ReportID : 周报ID
     * SchoolID : 校园ID
     * StudentID : 学生id
     * ReportNo : 周报期数
     * ReportType : 周报类型
     * UserType : 发布者类型
     * Title : 标题
     * Summary : 摘要总结
     */

    private String ReportID;
    private String SchoolID;
    private String StudentID;
    /**
     * An int here but a String in WeeklyListBean, so a value read from a list entry must be
     * converted before it is set.
     */
    private int ReportNo;
    private int ReportType;
    private int UserType;
    private String Title;
    private String Summary;

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public int getReportNo() {
        return ReportNo;
    }

    public void setReportNo(int reportNo) {
        ReportNo = reportNo;
    }

    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int ReportType) {
        this.ReportType = ReportType;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
}
