/*
 * Holds one punishment entry: sign ID, student name, punishment name, start and end dates, a state
 * string and two int flags.
 */
package com.cyvevel.panto_cqqg.bean;

public class MyMoralEduPunish {
    /**
     * IsCancel and IsExpire are ints that default to 0. PunishState is kept separately, and
     * nothing here keeps the state string consistent with the flags.
     */
    private int IsCancel;
    private int IsExpire;
    private String PunishName;
    private String PunishState;
    private String SignDate;
    /**
     * SignEndDate is a string that is never compared with SignDate or the current date, so
     * IsExpire holds only what was set and is never computed.
     */
    private String SignEndDate;
    private String SignID;
    private String StudentName;

    public String getSignID() {
        return this.SignID;
    }

    public void setSignID(String SignID) {
        this.SignID = SignID;
    }

    public String getStudentName() {
        return this.StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getPunishName() {
        return this.PunishName;
    }

    public void setPunishName(String PunishName) {
        this.PunishName = PunishName;
    }

    public String getSignDate() {
        return this.SignDate;
    }

    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }

    public String getSignEndDate() {
        return this.SignEndDate;
    }

    public void setSignEndDate(String SignEndDate) {
        this.SignEndDate = SignEndDate;
    }

    public int getIsCancel() {
        return this.IsCancel;
    }

    public void setIsCancel(int IsCancel) {
        this.IsCancel = IsCancel;
    }

    public int getIsExpire() {
        return this.IsExpire;
    }

    public void setIsExpire(int IsExpire) {
        this.IsExpire = IsExpire;
    }

    public String getPunishState() {
        return this.PunishState;
    }

    public void setPunishState(String PunishState) {
        this.PunishState = PunishState;
    }
}
