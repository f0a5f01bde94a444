/*
 * Setter-only body for a class commendation entry: the user, class, title and date of the award,
 * plus a remark.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 班级评优登记上传的 obj
 */
public class ClassAppraisingBean {

    private String UserID;
    private String ClassID;
    private String TitleID;
    /**
     * Stored as text. No date format is checked here.
     */
    private String CheckDate;
    private String Remark;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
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
