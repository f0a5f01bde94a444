/*
 * Carries one row of review data whose fields mirror the keys in the sample record below, plus an
 * isSelect flag that is not among those keys and is changed only through setSelect. All counts and
 * status codes are primitive ints, so unset values read as 0 rather than null. The text fields ID,
 * Name and ClassTeacher stay null until set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class DepartmentReviewBean implements Serializable {
    /**
     * ID : 1908b7f82c4c4128ad5702a29d761798
     * Name : 服装设计1班
     * ShouldCount : 23
     * ActualCount : 2
     * ClassTeacher :
     * Status : 0
     * AuditStatus : 2
     * StatusCount0 : 45
     * StatusCount1 : 2
     * StatusCount2 : 8
     */
    private boolean isSelect;

    /**
     * The getter is named isSelect rather than isIsSelect. The flag starts false for every new
     * instance and does not depend on the Status and AuditStatus values.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String ID;
    private String Name;
    /**
     * ShouldCount and ActualCount are stored as given, as in the sample's 23 and 2; nothing here
     * checks that ActualCount stays at or below ShouldCount.
     */
    private int ShouldCount;
    private int ActualCount;
    private String ClassTeacher;
    private int Status;
    private int AuditStatus;
    /**
     * StatusCount0 to StatusCount2 are three independent counters and no total is kept, so a
     * caller that wants one sums them; for the sample that gives 45 + 2 + 8 = 55.
     */
    private int StatusCount0;
    private int StatusCount1;
    private int StatusCount2;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setShouldCount(int ShouldCount) {
        this.ShouldCount = ShouldCount;
    }

    public int getActualCount() {
        return ActualCount;
    }

    public void setActualCount(int ActualCount) {
        this.ActualCount = ActualCount;
    }

    public String getClassTeacher() {
        return ClassTeacher;
    }

    public void setClassTeacher(String ClassTeacher) {
        this.ClassTeacher = ClassTeacher;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getStatusCount0() {
        return StatusCount0;
    }

    public void setStatusCount0(int StatusCount0) {
        this.StatusCount0 = StatusCount0;
    }

    public int getStatusCount1() {
        return StatusCount1;
    }

    public void setStatusCount1(int StatusCount1) {
        this.StatusCount1 = StatusCount1;
    }

    public int getStatusCount2() {
        return StatusCount2;
    }

    public void setStatusCount2(int StatusCount2) {
        this.StatusCount2 = StatusCount2;
    }
}
