/*
 * Serializable record of one clock-in entry: seven String fields and a boolean state. Getters
 * return the stored values and setters overwrite them. Nothing is parsed or checked, so
 * ClockInDate and Address reach callers exactly as they were set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class PunchRecordBean implements Serializable {

    private String ClassName;
    private String AvatarUrl;
    /**
     * StudentID is a String here, as in PunchTheClockUpBean, so the two can carry the same id
     * without conversion.
     */
    private String StudentID;
    private String StudentName;
    private String EnterpriseName;
    private String ClockInDate;
    private String Address;
    /**
     * This is a primitive boolean, so a record whose state was never set reads as false rather
     * than as unknown; the accessor is isClockInState, not getClockInState.
     */
    private boolean ClockInState;

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getClockInDate() {
        return ClockInDate;
    }

    public void setClockInDate(String clockInDate) {
        ClockInDate = clockInDate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public boolean isClockInState() {
        return ClockInState;
    }

    public void setClockInState(boolean clockInState) {
        ClockInState = clockInState;
    }
}
