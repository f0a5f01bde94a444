package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * One operation of an app that the user may open (from app/actionright). ActionNumber picks the
 * screen that AppStartUtils.startSecondActivity starts; Name is its title.
 */
public class ActionsBean implements Serializable {
    private int ActionNumber;
    private String Name;

    public int getActionNumber() {
        return ActionNumber;
    }

    public String getName() {
        return Name;
    }
}
