/*
 * Carries a student ID, a request reason and a request number as strings. It is Serializable, so
 * the whole object can be passed or stored, and its setters keep values as given without checks.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class ChangeApplyUpBean implements Serializable {
    private String StudentID;
    private String RequestReason;
    private String RequestNo;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getRequestReason() {
        return RequestReason;
    }

    public void setRequestReason(String requestReason) {
        RequestReason = requestReason;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }
}
