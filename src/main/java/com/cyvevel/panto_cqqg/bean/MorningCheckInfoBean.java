/*
 * Holds a daily summary: expected and actual counts, two int status codes and the current date as
 * a string.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MorningCheckInfoBean implements Serializable {
    /**
     * ActualCount and ShouldCount are independent ints. Nothing here derives one from the other or
     * checks that ActualCount stays at or below ShouldCount.
     */
    private int ActualCount;
    private int AuditStatus;
    private String CurrentDate;
    private int ShouldCount;
    private int Status;

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public int getAuditStatus() {
        return this.AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.AuditStatus = auditStatus;
    }

    public int getShouldCount() {
        return this.ShouldCount;
    }

    public void setShouldCount(int shouldCount) {
        this.ShouldCount = shouldCount;
    }

    public int getActualCount() {
        return this.ActualCount;
    }

    public void setActualCount(int actualCount) {
        this.ActualCount = actualCount;
    }

    public String getCurrentDate() {
        return this.CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.CurrentDate = currentDate;
    }
}
