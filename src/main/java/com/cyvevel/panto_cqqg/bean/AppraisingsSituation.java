/*
 * Holds an appraisal record as four strings: sign ID, student name, excellent-student title name
 * and appraising date. Each has a getter and setter that pass values through unchanged.
 */
package com.cyvevel.panto_cqqg.bean;

public class AppraisingsSituation {

    private String SignID;
    private String StudentName;
    private String ExcellentStuTitleName;
    /**
     * The date is a plain string; nothing here parses it or checks its format.
     */
    private String AppraisingDate;

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String SignID) {
        this.SignID = SignID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getExcellentStuTitleName() {
        return ExcellentStuTitleName;
    }

    public void setExcellentStuTitleName(String ExcellentStuTitleName) {
        this.ExcellentStuTitleName = ExcellentStuTitleName;
    }

    public String getAppraisingDate() {
        return AppraisingDate;
    }

    public void setAppraisingDate(String AppraisingDate) {
        this.AppraisingDate = AppraisingDate;
    }
}
