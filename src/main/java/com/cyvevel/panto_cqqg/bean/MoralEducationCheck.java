/*
 * Holds a sign ID, a name, a check item name and a sign date as strings. It has the same four
 * fields and accessors as MoralEducationInspectRegister.
 */
package com.cyvevel.panto_cqqg.bean;

public class MoralEducationCheck {
    private String CheckItemsName;
    private String Name;
    /**
     * Stored unparsed, so an empty or malformed date is accepted as it is.
     */
    private String SignDate;
    private String SignID;

    public String getSignID() {
        return this.SignID;
    }

    public void setSignID(String SignID) {
        this.SignID = SignID;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCheckItemsName() {
        return this.CheckItemsName;
    }

    public void setCheckItemsName(String CheckItemsName) {
        this.CheckItemsName = CheckItemsName;
    }

    public String getSignDate() {
        return this.SignDate;
    }

    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }
}
