package com.cyvevel.panto_cqqg.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 晨检批量上传体: 批量标记正常 (morningcheck/ReportBatchNormal) 与系部审核/退回 (morningcheck/ReportAudit)
 */
public class ReportNormalBean implements Serializable {

    /**
     * UserID : 操作人
     * Type : ReportBatchNormal 2 学生 / 1 教职工; ReportAudit 1 审核 / 2 退回
     * BusinessIDs : 人员ID 或 班级ID
     */
    private String UserID;
    private int Type;
    private List<String> BusinessIDs;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setBusinessIDs(List<String> BusinessIDs) {
        this.BusinessIDs = BusinessIDs;
    }
}
