/*
 * Serializable record of one semester's settings: date Strings, ids, names, week counts and a
 * group of boolean flags. Each setter overwrites one field and each getter returns it. No field is
 * derived from another, so BeginDate, EndDate and MondayDate are not checked against each other.
 * Boolean getters are named with a doubled prefix, such as isIsCurrent, because the field names
 * already start with Is.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class SelectSemesterBean implements Serializable {

    /**
     * All dates here are Strings, so no format is enforced and no date arithmetic happens in this
     * class.
     */
    private String BeginDate;
    private String CreateDate;
    private String CreateUser;
    private String EndDate;
    /**
     * Six separate flags, each defaulting to false; nothing here makes them exclusive or keeps
     * them in step across semesters.
     */
    private boolean IsCurAssess;
    private boolean IsCurCourseSelection;
    private boolean IsCurSchedule;
    private boolean IsCurScore;
    private boolean IsCurrent;
    private boolean IsCurrnetInternship;
    private String MondayDate;
    /**
     * ScheduleWeekCnt and XqWeekCnt are independent ints that default to 0; neither is computed
     * from BeginDate and EndDate.
     */
    private int ScheduleWeekCnt;
    private String SchoolID;
    private String SemesterID;
    /**
     * Status is a boolean in this class, unlike the String or int Status fields of other beans in
     * this package.
     */
    private boolean Status;
    private String Xnd;
    private String XqName;
    /**
     * XqNo is an int while XqNumber is a String; the two are stored separately and not kept in
     * step.
     */
    private int XqNo;
    private String XqNumber;
    private int XqWeekCnt;

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public boolean isIsCurAssess() {
        return IsCurAssess;
    }

    public void setIsCurAssess(boolean IsCurAssess) {
        this.IsCurAssess = IsCurAssess;
    }

    public boolean isIsCurCourseSelection() {
        return IsCurCourseSelection;
    }

    public void setIsCurCourseSelection(boolean IsCurCourseSelection) {
        this.IsCurCourseSelection = IsCurCourseSelection;
    }

    public boolean isIsCurSchedule() {
        return IsCurSchedule;
    }

    public void setIsCurSchedule(boolean IsCurSchedule) {
        this.IsCurSchedule = IsCurSchedule;
    }

    public boolean isIsCurScore() {
        return IsCurScore;
    }

    public void setIsCurScore(boolean IsCurScore) {
        this.IsCurScore = IsCurScore;
    }

    public boolean isIsCurrent() {
        return IsCurrent;
    }

    public void setIsCurrent(boolean IsCurrent) {
        this.IsCurrent = IsCurrent;
    }

    public boolean isIsCurrnetInternship() {
        return IsCurrnetInternship;
    }

    public void setIsCurrnetInternship(boolean IsCurrnetInternship) {
        this.IsCurrnetInternship = IsCurrnetInternship;
    }

    public String getMondayDate() {
        return MondayDate;
    }

    public void setMondayDate(String MondayDate) {
        this.MondayDate = MondayDate;
    }

    public int getScheduleWeekCnt() {
        return ScheduleWeekCnt;
    }

    public void setScheduleWeekCnt(int ScheduleWeekCnt) {
        this.ScheduleWeekCnt = ScheduleWeekCnt;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getXnd() {
        return Xnd;
    }

    public void setXnd(String Xnd) {
        this.Xnd = Xnd;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String XqName) {
        this.XqName = XqName;
    }

    public int getXqNo() {
        return XqNo;
    }

    public void setXqNo(int XqNo) {
        this.XqNo = XqNo;
    }

    public String getXqNumber() {
        return XqNumber;
    }

    public void setXqNumber(String XqNumber) {
        this.XqNumber = XqNumber;
    }

    public int getXqWeekCnt() {
        return XqWeekCnt;
    }

    public void setXqWeekCnt(int XqWeekCnt) {
        this.XqWeekCnt = XqWeekCnt;
    }
}
