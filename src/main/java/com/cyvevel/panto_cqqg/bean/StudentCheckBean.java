package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A student's recorded fault in a patrol list: who, when, which dormitory room (Drom) and what.
 */
public class StudentCheckBean implements Serializable {
    private String ID;
    private String Name;
    private String Date;
    private String Drom;
    private String Msg;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getDate() {
        return Date;
    }

    public String getDrom() {
        return Drom;
    }

    public String getMsg() {
        return Msg;
    }
}
