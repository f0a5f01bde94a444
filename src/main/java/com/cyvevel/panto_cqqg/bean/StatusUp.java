/*
 * Gathers what an approval submission carries: the chosen status ID, the student ID and a
 * free-text remark. Setters store values as given, and nothing checks that the IDs are filled
 * before the object is used.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 提交审批
 */

public class StatusUp {

    /**
     * Remark : 部落方式
     * StatusID : StatusID
     * StudentID : StudentID
     */

    private String Remark;
    private String StatusID;
    private String StudentID;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String StatusID) {
        this.StatusID = StatusID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }
}
