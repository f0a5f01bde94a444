package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * An app of the app grid and the home shortcuts. Type 1 is a native app picked by Number, type 2 a
 * web page at Url. IsShortcut is 1 when the app is on the home screen.
 */
public class HomeAppResult implements Serializable {
    private String AppID;
    private String Name;
    private String Icon;
    private int Number;
    private int Type;
    private String Url;
    private int IsShortcut;

    public String getAppID() {
        return AppID;
    }

    public String getName() {
        return Name;
    }

    public String getIcon() {
        return Icon;
    }

    public int getNumber() {
        return Number;
    }

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public int getIsShortcut() {
        return IsShortcut;
    }
}
