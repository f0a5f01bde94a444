/*
 * Holds one morning check report of the history list: its ID, report date and status code.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 晨检历史记录
 */
public class BodyRecordBean implements Serializable {

    /**
     * ID : 报告ID
     * ReportDate : 2026-12-01
     * Status : 0 未提交 1 正常 2 生病
     */
    private String ID;
    private String ReportDate;
    /**
     * The raw status code, not its label.
     */
    private int Status;

    public String getID() {
        return ID;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public int getStatus() {
        return Status;
    }
}
