/*
 * Carries an int action type, a badge number and a data string, and is Serializable so an instance
 * can be written out or passed whole.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 获取未读数量
 *
 * */
public class BadgeBean implements Serializable{

    private int ActionType;
    /**
     * Kept as a string rather than a number, so callers must parse it before doing arithmetic.
     */
    private String BadgeNumber;
    private String Data;

    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int ActionType) {
        this.ActionType = ActionType;
    }

    public String getBadgeNumber() {
        return BadgeNumber;
    }

    public void setBadgeNumber(String BadgeNumber) {
        this.BadgeNumber = BadgeNumber;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
