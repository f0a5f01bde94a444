/*
 * Request body for submitting a dormitory discipline patrol: the recorder, the dorm ID, the chosen
 * check item IDs, a remark and the chosen student IDs. It has only setters, so it is filled one
 * field at a time and then sent.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 纪律巡查提交体 (DormCheck/DisciplineAdd)
 */
public class InspectionUpBean implements Serializable {

    /**
     * UserID : 登记人
     * ID : 寝室ID
     * CheckItemIDs : 选中的检查项ID
     * Remark : 备注
     * StudentIDs : 选中的学生ID
     */
    private String UserID;
    private String ID;
    private List<String> CheckItemIDs;
    private String Remark;
    private List<String> StudentIDs;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Stores the caller's list by reference, so editing that list afterwards changes what is sent.
     */
    public void setCheckItemIDs(List<String> CheckItemIDs) {
        this.CheckItemIDs = CheckItemIDs;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Like the check items, the student ID list is stored by reference, not copied.
     */
    public void setStudentIDs(List<String> StudentIDs) {
        this.StudentIDs = StudentIDs;
    }
}
