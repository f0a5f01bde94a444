package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 晨检上报对象 (班级、专业、组织架构) 及院系筛选项
 */
public class HeadTeacherMorningCheckBean implements Serializable {

    /**
     * ID : 对象ID
     * Name : 高一(1)班
     * ShouldCount : 应提交人数 / 应上报班数
     * ActualCount : 已提交人数 / 已上报班数
     * Status : 上报或审核状态
     * AuditStatus : 1 已审核
     * CurrentDate : 服务器当天日期 yyyy-MM-dd
     */
    private String ID;
    private String Name;
    private int ShouldCount;
    private int ActualCount;
    private int Status;
    private int AuditStatus;
    private String CurrentDate;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getShouldCount() {
        return ShouldCount;
    }

    public int getActualCount() {
        return ActualCount;
    }

    public int getStatus() {
        return Status;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }
}
