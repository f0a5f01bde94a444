/*
 * Holds one entry in a weekly report list: the report ID, title, period number, status, summary
 * and time. Unlike in WeeklyBean and WriteWeeklyBean, ReportNo and Status here are Strings, so
 * code that compares them with those int codes must convert them first.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class WeeklyListBean implements Serializable {

    /**
     * ReportID : 周报ID
     * Title : 标题
     * ReportNo : 周报期数（测试）
     * Status : 周报状态
     * Summary : 周报摘要总结
     * Time : 时间
     */

    private String ReportID;
    private String Title;
    private String ReportNo;
    private String Status;
    private String Summary;
    /**
     * Time is kept as text, with no parsing here.
     */
    private String Time;

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getReportNo() {
        return ReportNo;
    }

    public void setReportNo(String ReportNo) {
        this.ReportNo = ReportNo;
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

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
