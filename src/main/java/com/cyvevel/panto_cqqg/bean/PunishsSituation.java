/*
 * Element type of the list held in MyMoralEducation's Punishs: ids, names, start and end dates as
 * Strings, two int flags and a String state. The accessors store and return without checks, and
 * the class is not Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

public class PunishsSituation {

    private String SignID;
    private String PunishName;
    /**
     * SignDate and SignEndDate are kept as Strings, so no format and no ordering between them is
     * enforced here.
     */
    private String SignDate;
    private String SignEndDate;
    /**
     * IsCancel and IsExpire are ints, not booleans, and default to 0; nothing here limits them to
     * 0 or 1.
     */
    private int IsCancel;
    private int IsExpire;
    private String PunishState;
    private String StudentName;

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

    public String getPunishName() {
        return PunishName;
    }

    public void setPunishName(String PunishName) {
        this.PunishName = PunishName;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }

    public String getSignEndDate() {
        return SignEndDate;
    }

    public void setSignEndDate(String SignEndDate) {
        this.SignEndDate = SignEndDate;
    }

    public int getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(int IsCancel) {
        this.IsCancel = IsCancel;
    }

    public int getIsExpire() {
        return IsExpire;
    }

    public void setIsExpire(int IsExpire) {
        this.IsExpire = IsExpire;
    }

    public String getPunishState() {
        return PunishState;
    }

    public void setPunishState(String PunishState) {
        this.PunishState = PunishState;
    }
}
