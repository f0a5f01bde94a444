/*
 * Carries two integer codes for weekly reports, ReportNo and Status. Both read 0 when unset, and
 * no value is range-checked here.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 周报实体
 */

public class WeeklyBean implements Serializable {

    /**
     * ReportNo : 0所有周周报||-2月周报||-1季度月||周报||-1学期||周报||-12016春||周报||-22016秋||周报
     * Status : 0状态都--2老师退回--3老师阅||-1已完成（不定事件:4老师免）||5老师||未批--1未完成||0未提交||1督导未阅 待||2督导阅 待||3督导退回
     */

    private int ReportNo;
    private int Status;

    public int getReportNo() {
        return ReportNo;
    }

    public void setReportNo(int ReportNo) {
        this.ReportNo = ReportNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
