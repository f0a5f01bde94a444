/*
 * Write-only upload body for one student's appraisal: setters fill five string fields and the
 * class has no getters, so only reflection, such as a JSON serializer, can read them.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 学生评优登记上传的 obj
 */
public class StudentAppraisingBean {

    private String UserID;
    private String StudentID;
    private String TitleID;
    private String CheckDate;
    private String Remark;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setTitleID(String titleID) {
        TitleID = titleID;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
