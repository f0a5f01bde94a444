/*
 * Carries one inspection register row as four strings: sign ID, name, check item name and sign
 * date. Its fields match MoralEducationCheck one for one, but the two types are unrelated, so
 * values must be copied field by field to move between them.
 */
package com.cyvevel.panto_cqqg.bean;

public class MoralEducationInspectRegister {
    private String CheckItemsName;
    private String Name;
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
