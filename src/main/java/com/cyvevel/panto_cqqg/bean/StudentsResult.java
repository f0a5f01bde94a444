package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A student of a lesson register or a roll call, with the state given to them. IsCommit is 1 once
 * the state is saved. select is kept on the client only.
 */
public class StudentsResult implements Serializable {
    private String StudentID;
    private String StudentName;
    private String Img;
    private String StatusID;
    private String StatusName;
    private String Remark;
    private int IsCommit;
    private boolean select;

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getImg() {
        return Img;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        this.StatusID = statusID;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        this.StatusName = statusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public int getIsCommit() {
        return IsCommit;
    }

    public void setIsCommit(int isCommit) {
        this.IsCommit = isCommit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
