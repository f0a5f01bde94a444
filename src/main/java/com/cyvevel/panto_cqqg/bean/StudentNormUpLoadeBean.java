/*
 * Write-only upload body for a check registration; the ClassID and StudentIDs setters are
 * independent, so the caller chooses which one to fill for a student entry or a class entry.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 学生/班级检查登记上传的 obj：学生登记带 StudentIDs，班级登记带 ClassID
 */
public class StudentNormUpLoadeBean {

    private String UserID;
    private String CheckItemID;
    private String CheckDate;
    private String Remark;
    private String ClassID;
    private List<String> StudentIDs;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setCheckItemID(String checkItemID) {
        CheckItemID = checkItemID;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also show in this object.
     */
    public void setStudentIDs(List<String> studentIDs) {
        StudentIDs = studentIDs;
    }
}
