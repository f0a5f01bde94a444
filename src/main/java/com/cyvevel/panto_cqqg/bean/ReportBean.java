/*
 * Request body for the morning check report: set Type to 1 or 2, and set BusinessID to the ID of
 * the item being reported.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 晨检上报 (morningcheck/ReportReported): Type 1 班级(学生) / 2 组织架构(教职工)
 */
public class ReportBean implements Serializable {

    private String UserID;
    private int Type;
    private String BusinessID;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }
}
